/*
 * While the activity is at least started, feeds the view model's location state into a
 * TrafficMapCollector with action 1, restarting collection after each stop.
 */
package trafficmap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity

suspend fun TrafficMapActivity.repeatOnStartedCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.value.locationState.collect(collector = TrafficMapCollector(this@repeatOnStartedCollector, action = 1))
    }
}
