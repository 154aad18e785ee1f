/*
 * Animates the map camera to a point, then reverse-geocodes that point and shows its address,
 * creating the shared GeocoderHelper on first use.
 */
package app.zenrotro

import app.geocoder.GeocoderHelper
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity

suspend fun AreaMeasurementMapActivity.flyToPoint(point: Point) {
    val binding = this.binding
    // Zoom 9 and north-up, with 300 of padding on top and bottom, so the point centers between
    // them.
    val cameraTo = CameraOptions.Builder()
        .center(point)
        .zoom(9.0)
        .bearing(0.0)
        .padding(EdgeInsets(300.0, 0.0, 300.0, 0.0))
        .build()
    binding.mapView.camera.flyTo(cameraTo, animationOptions)

    if (GeocoderHelper.instance == null)
        GeocoderHelper.instance = GeocoderHelper(this)

    val helper = GeocoderHelper.instance!!
    // A null address leaves the address text unchanged.
    helper.getAddress(point.latitude(), point.longitude())?.let {
        binding.addressText.text = it
    }
}
