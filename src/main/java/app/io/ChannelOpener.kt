/*
 * Declares one way to open a FileChannel, which may throw IOException.
 */
package app.io

import java.io.IOException
import java.nio.channels.FileChannel

/** Opens a channel for reading a file. */
interface ChannelOpener {
    @Throws(IOException::class)
    fun openChannel(): FileChannel
}
