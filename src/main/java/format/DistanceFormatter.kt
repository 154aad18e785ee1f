package format

import kotlin.math.roundToLong

/** Formatting helpers for distances. */
object DistanceFormatter {
    /** The value rounded to a whole number, as text: 420.6 gives "421". */
    @JvmStatic
    fun roundToString(value: Double): String = value.roundToLong().toString()
}
