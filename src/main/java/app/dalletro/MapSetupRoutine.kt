package app.dalletro

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroMapActivity

/** Flies the map, flat and north up, to the place given in the extras. */
suspend fun DalleTroMapActivity.mapSetupRoutine() {
    (binding.mapView as MapView).camera.flyTo(
        CameraOptions.Builder().center(Point.fromLngLat(longitude, latitude)).zoom(16.0).bearing(0.0).pitch(0.0).build(),
        mapAnimationOptions
    )
}
