/*
 * Runs the location observer only while the activity is at least started, cancelling it on stop
 * and relaunching it on each restart.
 */
package app.brimetix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity

class RepeatOnStartedJob(
    private val activity: BrimeTixMapActivity
) {
    suspend fun run() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so run does not return
        // before then.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveLocationJob(activity).run()
        }
    }
}
