/*
 * Reacts to flow values in one of two modes chosen by kind. Kind 0 ignores the value and only
 * refreshes the current location. Any other kind treats the value as a nullable Address and flies
 * the camera there. It also replaces the map markers with one red marker at that spot, stores the
 * spot as endPoint and reveals the route panel.
 */
package app.evbetix.callbacks

import android.graphics.BitmapFactory
import android.location.Address
import androidx.lifecycle.lifecycleScope
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity
import app.dialogs.showView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LocationFlowCollector(
    private val activity: VoiceMapNavigationActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> activity.updateCurrentLocation()
            else -> {
                // A non-null value that is not an Address fails this cast. A null address is
                // ignored.
                val address = value as Address?
                if (address != null) {
                    val point = Point.fromLngLat(address.longitude, address.latitude)
                    activity.apply {
                        // Out-of-range coordinates, e.g. latitude 95.0, skip every step below, so
                        // the camera, markers and endPoint stay as they were.
                        if (point != null && point.let {
                            it.latitude() in -90.0..90.0 && it.longitude() in -180.0..180.0
                        }) {
                            lifecycleScope.launch {
                                flyToAddress(this@apply, point)
                            }
                            // deleteAll clears every annotation in this manager, so only the
                            // newest searched address keeps a marker.
                            pointAnnotationManager.deleteAll()
                            pointAnnotationManager.create(
                                PointAnnotationOptions()
                                    .withPoint(point)
                                    .withIconImage(
                                        BitmapFactory.decodeResource(
                                            resources,
                                            R.drawable.ic_red_marker
                                        )
                                    )
                            )
                            // endPoint becomes the destination that kind 3 of ViewClickHandler
                            // uses when it requests a route.
                            endPoint = point
                            if (endPoint.latitude() in -90.0..90.0 &&
                                endPoint.longitude() in -180.0..180.0) {
                                showView(binding.routePanel)
                            }
                        }
                    }
                }
            }
        }
    }
}
