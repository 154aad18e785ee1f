/*
 * Holds one spoken query so it can run later from a coroutine. run suspends until the geocoding
 * flow completes.
 */
package app.zennono

import android.location.Address
import app.dialogs.hideKeyboard
import com.mapbox.geojson.Point
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono.ZennoNoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Geocodes the spoken query and flies the 3D map to the address found, then hides the keyboard. */
class ZennoNoSpeechQuery(private val activity: ZennoNoActivity, private val query: String) {
    suspend fun run() {
        // flowOn moves the upstream geocoding onto the IO dispatcher, while showPoint runs in the
        // caller's context. A null address moves nothing.
        activity.viewModel.getLocationFromAddress(query).flowOn(Dispatchers.IO).collect { address: Address? ->
            address?.let { activity.showPoint(Point.fromLngLat(it.longitude, it.latitude)) }
        }
        // Runs only after the flow completes, so it comes after every emitted address.
        hideKeyboard(activity)
    }
}
