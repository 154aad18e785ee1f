/*
 * Gives the transport runtime a Clock that wall-clock changes cannot move.
 */
package app.time

import android.os.SystemClock
import com.google.android.datatransport.runtime.time.Clock

/** Milliseconds since boot, sleep included: never goes backwards. */
class UptimeSource(@JvmField val kind: Int) : Clock {
    override fun getTime(): Long = SystemClock.elapsedRealtime()
}
