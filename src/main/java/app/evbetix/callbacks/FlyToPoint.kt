/*
 * Flies the voice-navigation map camera to a point at a fixed close zoom.
 */
package app.evbetix.callbacks

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity

/**
 * Centers on the point at street-level zoom 17, north-up. The equal top and bottom padding of 300
 * keeps the point mid-screen.
 */
fun flyToPoint(
    activity: VoiceMapNavigationActivity,
    point: Point
) {
    // The animation comes from the activity's animationOptions, so this move keeps the same pacing
    // as the activity's other camera flights; bearing 0 resets any rotation.
    activity.binding.mapView.camera.flyTo(
        CameraOptions.Builder()
            .center(point)
            .zoom(17.0)
            .bearing(0.0)
            .padding(EdgeInsets(300.0, 0.0, 300.0, 0.0))
            .build(),
        activity.animationOptions
    )
}
