/*
 * Thin wrappers over android.util.Log: error always logs with the throwable, while debug checks
 * isLoggable first so String.format runs only when DEBUG is enabled for the tag.
 */
package app.logging

import android.util.Log

/** Log calls of the event transport, under "TRuntime."-prefixed tags. */
object TransportLog {
    @JvmStatic
    fun tag(name: String): String = "TRuntime.$name"

    @JvmStatic
    fun error(name: String, message: String, e: Throwable) {
        Log.e(tag(name), message, e)
    }

    @JvmStatic
    fun debug(name: String, format: String, arg: Any?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, String.format(format, arg))
    }
}
