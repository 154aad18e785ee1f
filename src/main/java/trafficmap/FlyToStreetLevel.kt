/*
 * Flies the camera to street zoom 17 at the point, north up, with 300 of top and bottom padding.
 * It then reverse-geocodes the point and writes any address found into the address text.
 */
package trafficmap

import app.geocoder.GeocoderHelper
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.CameraAnimationsUtils
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity

suspend fun TrafficMapActivity.flyToStreetLevel(point: Point) {
    CameraAnimationsUtils.getCamera(binding.mapView).flyTo(
        CameraOptions.Builder()
            .center(point)
            .zoom(17.0)
            .bearing(0.0)
            .padding(EdgeInsets(300.0, 0.0, 300.0, 0.0))
            .build(),
        animationOptions
    )
    val geocoderHelper = GeocoderHelper.getInstance(this)
    val address = geocoderHelper.getAddress(point.latitude(), point.longitude())
    // A null address leaves the text showing whatever it held before.
    if (address != null) {
        binding.addressText.setText(address)
    }
}
