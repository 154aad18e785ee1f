/*
 * Runs one forward-geocoding search on the IO dispatcher, passes the result to an address
 * collector, then hides the keyboard.
 */
package app.brimetix

import app.dialogs.hideKeyboard
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddressSearchJob(
    private val activity: BrimeTixMapActivity,
    private val query: String
) {
    suspend fun run() {
        val viewModel = activity.viewModel

        flow { GeocodeNameFlow(viewModel, query).run(this) }
            .flowOn(Dispatchers.IO)
            .collect(AddressCollector(activity, 0))

        // Reached only after the flow completes, since collect suspends until then.
        hideKeyboard(activity)
    }
}
