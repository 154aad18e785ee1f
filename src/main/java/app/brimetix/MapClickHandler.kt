/*
 * Routes map taps by the kind set at construction: kind 0 places a marker and selects the tapped
 * location, kind 1 adds a vertex to the measured area, and any other kind moves the
 * saved-locations map. The activity passed in must match the kind, because each branch casts it
 * without a check.
 */
package app.brimetix

import app.viewmodel.BaseActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity

class MapClickHandler(@JvmField val activity: BaseActivity<*>, @JvmField val kind: Int) : OnMapClickListener {
    /**
     * Every branch returns true, so the click is always reported as handled.
     */
    override fun onMapClick(point: Point): Boolean {
        when (kind) {
            0 -> {
                val brimeTix = activity as BrimeTixMapActivity
                brimeTix.addMarker(point)
                BrimeTixMapActivity.selectLocation(
                    brimeTix,
                    Point.fromLngLat(point.longitude(), point.latitude())
                )
                return true
            }

            1 -> {
                val areaMeasurement = activity as AreaMeasurementMapActivity
                areaMeasurement.addMarker(point)
                // The point is appended before redrawArea so that the redraw already includes the
                // new vertex.
                areaMeasurement.points.add(point)
                areaMeasurement.redrawArea()
                return true
            }

            else -> {
                SaveLocationMapActivity.moveToPoint(activity as SaveLocationMapActivity, point)
                return true
            }
        }
    }
}
