/*
 * Flow collector for the satellite map screen, choosing by kind what each emitted value does to
 * the map.
 */
package app.satellitemap.ui

import android.location.Address
import com.mapbox.geojson.Point
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 takes a searched Address (null: nothing happens) and moves the map to it; kind 1 takes a
 * location fix and moves to the current location.
 */
class SatelliteMapCollector(private val activity: SatelliteMapActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // An Address's longitude goes first because Point.fromLngLat takes (lng, lat); a null
            // Address skips the move entirely.
            0 -> (value as Address?)?.let { SatelliteMapActivity.moveToPoint(activity, Point.fromLngLat(it.longitude, it.latitude)) }
            else -> activity.moveToCurrentLocation()
        }
    }
}
