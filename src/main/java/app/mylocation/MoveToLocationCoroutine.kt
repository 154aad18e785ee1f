/*
 * Flies the map camera to a point at zoom 17, facing north, with 300 of padding at the top and
 * bottom, then fills in the address, latitude and longitude texts. The geocoder helper is created
 * lazily as a shared instance on first use. The address text is replaced only when the lookup
 * returns non-null, so a failed lookup leaves the previous address on screen.
 */
package app.mylocation

import app.geocoder.GeocoderHelper
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity

suspend fun MyLocationMapActivity.moveToLocation(point: Point) {
    val cameraOptions = CameraOptions.Builder().center(point)
    cameraOptions.zoom(17.0)
    val cameraOptionsWithBearing = cameraOptions.bearing(0.0)

    val paddingInsets =
        EdgeInsets(
            300.0,
            0.0,
            300.0,
            0.0,
        )
    val finalCameraOptions =
        cameraOptionsWithBearing
            .padding(paddingInsets)
            .build()
    // flyTo starts the animation and returns, so the geocoding below runs while the camera is
    // still moving.
    binding.mapView.camera
        .flyTo(
            finalCameraOptions,
            animationOptions,
        )
    if (GeocoderHelper.instance == null) {
        GeocoderHelper.instance = GeocoderHelper(this)
    }
    val geocoderHelper = GeocoderHelper.instance!!
    val address = geocoderHelper.getAddress(point.latitude(), point.longitude())
    if (address != null) {
        binding.addressText.text = address
    }
    // The texts are written from the requested point, so they show the target even before the
    // flight ends.
    binding.latitudeText.text = "${point.latitude()}"
    binding.longitudeText.text = "${point.longitude()}"
}
