package app.brimetix

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity

class ObserveAddressFlowJob(
    private val activity: BrimeTixMapActivity
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        // A StateFlow never completes, so this suspends until cancelled.
        viewModel.addressFlow.collect(AddressCollector(activity, 1))
    }
}
