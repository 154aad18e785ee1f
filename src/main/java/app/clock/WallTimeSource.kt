/*
 * A Clock backed by System.currentTimeMillis, so its readings jump whenever the device clock
 * changes.
 */
package app.clock

import com.google.android.datatransport.runtime.time.Clock

/** The wall-clock time in milliseconds. */
class WallTimeSource(@JvmField val kind: Int) : Clock {
    override fun getTime(): Long = System.currentTimeMillis()
}
