/*
 * Re-centres the map on the last location each time the view model's location flow emits, for as
 * long as run keeps collecting.
 */
package app.brimetix

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity

class ObserveLocationJob(
    private val activity: BrimeTixMapActivity
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        // A StateFlow never completes, so this suspends until cancelled.
        viewModel.locationFlow.collect(AddressCollector(activity, 1))
    }
}
