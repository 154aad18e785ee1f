/*
 * Collects the view model's location state and hands each value to a SwitchCollector built for
 * this activity; since a StateFlow never completes, this suspends until cancelled.
 */
package app.mylocation

import app.dispatch.SwitchCollector
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity

suspend fun MyLocationMapActivity.collectLocation() {
    viewModel.locationState
        .collect(SwitchCollector(this, 2))
}
