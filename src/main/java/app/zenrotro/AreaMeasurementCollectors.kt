/*
 * Two flow collectors for the area-measurement map: one moves to the current location on any
 * emission, the other flies to each non-null searched address.
 */
package app.zenrotro

import android.location.Address
import androidx.lifecycle.lifecycleScope
import com.mapbox.geojson.Point
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Kind 1 (any fix) moves to the current location. */
class AreaMeasurementStateCollector(private val activity: AreaMeasurementMapActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value is ignored, so every emission, null included, triggers the move.
        activity.moveToCurrentLocation()
    }
}

/** Kind 0: a searched Address (null: nothing happens) flies the map there. */
class SearchResultCollector(private val activity: AreaMeasurementMapActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Address?)?.let {
            // Flying starts in a new coroutine on lifecycleScope, so emit returns at once. The
            // flight is cancelled if the activity is destroyed.
            activity.lifecycleScope.launch { activity.flyToPoint(Point.fromLngLat(it.longitude, it.latitude)) }
        }
    }
}
