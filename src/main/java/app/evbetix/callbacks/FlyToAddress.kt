package app.evbetix.callbacks

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity

// Moves the camera to a searched address at a wider zoom
fun flyToAddress(
    activity: VoiceMapNavigationActivity,
    point: Point
) {
    // Zoom 9 instead of the 17 used for the current location. Padding, bearing and animation
    // options match flyToPoint.
    activity.binding.mapView.camera.flyTo(
        CameraOptions.Builder()
            .center(point)
            .zoom(9.0)
            .bearing(0.0)
            .padding(EdgeInsets(300.0, 0.0, 300.0, 0.0))
            .build(),
        activity.animationOptions
    )
}
