/*
 * Animates the map camera to a point at zoom 17 with north up, keeping 300 px of padding above and
 * below. It then reverse-geocodes the point with a shared GeocoderHelper, created on first use,
 * and shows the address.
 */
package app.satellitemap.ui

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import app.geocoder.GeocoderHelper

suspend fun SatelliteMapActivity.flyToPointClose(point: Point) {
    binding.mapView.camera.flyTo(
        CameraOptions.Builder()
            .zoom(17.0).bearing(0.0).apply {
                center(point)
            }.padding(EdgeInsets(300.0, 0.0, 300.0, 0.0)).build(),
        animationOptions
    )

    // The helper is created once per process and reused by both fly-to functions.
    if (GeocoderHelper.instance == null) {
        GeocoderHelper.instance = GeocoderHelper(this)
    }
    val geocoderHelper = GeocoderHelper.instance!!
    val address = geocoderHelper.getAddress(point.latitude(), point.longitude())
    // A null address leaves the previous text unchanged.
    address?.let {
        binding.addressText.text = it
    }
}
