/*
 * Routes each value from a collected flow to the map activity, choosing the action by the mode
 * fixed at construction.
 */
package app.brimetix

import android.location.Address
import com.mapbox.geojson.Point
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 takes a searched Address (null: nothing happens) and shows that point with its address as
 * a search pick does;
 * mode 1 takes a location fix and centres on the last location.
 */
class AddressCollector(private val activity: BrimeTixMapActivity, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 0 expects an Address, so any other non-null type throws ClassCastException;
            // Point takes longitude first, then latitude.
            0 -> (value as Address?)?.let { BrimeTixMapActivity.searchLocation(activity, Point.fromLngLat(it.longitude, it.latitude)) }
            else -> activity.centerOnLastLocation()
        }
    }
}
