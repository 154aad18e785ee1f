/*
 * Keeps written bytes separate from counted bytes until a flush.
 */
package buffers

import java.io.ByteArrayOutputStream

/** A byte buffer: written bytes stay pending until flush() commits them; size counts committed bytes. */
class ChunkBuffer(capacity: Int) {
    private val committed = ByteArrayOutputStream(capacity)
    private val pending = ByteArrayOutputStream()

    @JvmField
    var closed = false

    val size: Int get() = committed.size()

    fun write(bytes: ByteArray) {
        // Once closed is set, write throws IllegalStateException with the message "closed". flush
        // does not check it.
        check(!closed) { "closed" }
        pending.write(bytes)
    }

    fun flush() {
        // Example: write 3 bytes, then 2; size is 0 until flush, then 5, and pending is empty
        // again.
        pending.writeTo(committed)
        pending.reset()
    }

    companion object {
        /** The shared closed, empty buffer. */
        @JvmField
        val EMPTY = ChunkBuffer(0).apply { closed = true }
    }
}
