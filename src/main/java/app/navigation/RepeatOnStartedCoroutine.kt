/*
 * Feeds the view model's location state into switch collector case 7 whenever the activity is at
 * least started.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.SwitchCollector
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity

class RepeatOnStartedCoroutine(
    private val activity: RouteFinderMapActivity
) {
    suspend fun run() {
        // The block restarts on each start and is cancelled on stop, so run suspends until the
        // lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.locationState.collect(
                SwitchCollector(
                    activity, 7
                )
            )

        }
    }
}
