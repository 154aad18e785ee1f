/*
 * Looks up the searched address through the view model on the IO dispatcher and hands the result
 * to a TrafficMapCollector with action 0, then hides the keyboard.
 */
package trafficmap

import app.dialogs.hideKeyboard
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

//to collect searched location
suspend fun TrafficMapActivity.collectSearchLocation(searchPath: String) {
    val model = viewModel.value
    model.getLocationFromAddress(searchPath)
        .flowOn(Dispatchers.IO)
        .collect(TrafficMapCollector(this, action = 0))
    hideKeyboard()
}
