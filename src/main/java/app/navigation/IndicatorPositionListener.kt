/*
 * Tracks the location indicator. Each position becomes the last known point, and at most one
 * camera ease per second recenters the map on it.
 */
package app.navigation

import android.os.SystemClock
import androidx.core.view.isVisible
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.CameraAnimationsUtils
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity

/**
 * Mode 0 drives the camera of NavigationMapActivity; any other mode does nothing.
 */
class IndicatorPositionListener(private val target:Any,private val mode: Int):
    OnIndicatorPositionChangedListener {

    override fun onIndicatorPositionChanged(point: Point) {
        when(mode){
            0->{
                val activity = target as NavigationMapActivity
                // Stored before any early return, so lastKnownPoint stays current even when no
                // ease runs.
                activity.lastKnownPoint = Point.fromLngLat(point.longitude(), point.latitude())
                val now = SystemClock.elapsedRealtime()
                // Throttle: an update 600 ms after the last move returns here, while one 1000 ms
                // or more after it passes and restarts the timer.
                if (now - activity.lastCameraMoveTime < 1000L) {
                    return
                }
                // The timer resets before the latitude check, so a skipped ease still starts a new
                // one-second window.
                activity.lastCameraMoveTime = SystemClock.elapsedRealtime()
                // lastEasedLatitude holds the last latitude eased to. An unchanged latitude, or a visible
                // recent button, skips the move.
                if (activity.lastEasedLatitude == point.latitude() || activity.binding.closeButton.isVisible) {
                    return
                }
                activity.lastEasedLatitude = point.latitude()
                // Uses the activity's bearing and animationOptions, and the top padding of 450
                // places the point low in the view.
                CameraAnimationsUtils.getCamera(activity.binding.mapView as MapView).easeTo(
                    CameraOptions.Builder()
                        .center(point)
                        .bearing(activity.currentBearing)
                        .zoom(16.0)
                        .pitch(30.0)
                        .padding(EdgeInsets(450.0, 100.0, 80.0, 100.0))
                        .build(),
                    activity.animationOptions
                )
            }
            else->{
                Unit
            }
        }
    }
}
