/*
 * Flow collector that routes each emitted value to TrafficMapActivity by a fixed action code.
 */
package trafficmap

import android.location.Address
import com.mapbox.geojson.Point
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Action 0 takes a searched Address (null: nothing happens) and shows it on the map; action 1 takes
 * a location fix and centres on the current location.
 */
class TrafficMapCollector(private val activity: TrafficMapActivity, private val action: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            // A non-null value that is not an Address throws ClassCastException; the point is
            // built longitude first, as fromLngLat takes it.
            0 -> (value as Address?)?.let { TrafficMapActivity.showLocation(activity, Point.fromLngLat(it.longitude, it.latitude)) }
            else -> activity.centerOnCurrentLocation()
        }
    }
}
