package format

import okhttp3.CacheControl
import okhttp3.Headers
import kotlin.math.roundToLong

/** Formatting and parsing helpers for response values. */
object DistanceFormatter {
    /** The Cache-Control directives of a response's headers. */
    @JvmStatic
    fun parse(headers: Headers): CacheControl = CacheControl.parse(headers)

    /** The value rounded to a whole number, as text: 420.6 gives "421". */
    @JvmStatic
    fun roundToString(value: Double): String = value.roundToLong().toString()
}
