/*
 * Flies the map camera to a point, then fills the address panel with the reverse-geocoded address
 * and the point's coordinates.
 */
package app.brimetix

import app.geocoder.GeocoderHelper
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity

suspend fun BrimeTixMapActivity.flyToAddress(point: Point) {
    val mapView = binding.mapView

    // Zoom 17, a north-up bearing and equal 300 top and bottom insets keep the point centred in
    // the band between the insets.
    mapView.camera
        .flyTo(
            withBearing(0.0, withZoom(17.0, CameraOptions.Builder().center(point)))
                .padding(EdgeInsets(300.0, 0.0, 300.0, 0.0)).build(),
            animationOptions
        )

    if (GeocoderHelper.instance == null) {
        GeocoderHelper.instance = GeocoderHelper(this)
    }

    val address: String? = GeocoderHelper.instance!!
        .getAddress(point.latitude(), point.longitude())
    // A null address leaves all four labels at their previous values, coordinates included.
    address?.let {
        binding.addressLabel.text = it
        binding.addressText.text = it
        binding.latitudeText.text = point.latitude().toString()
        binding.longitudeText.text = point.longitude().toString()
    }
}
