package app.brimetix

import app.geocoder.GeocoderHelper
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity

class PointAddressJob(
    private val activity: BrimeTixMapActivity,
    private val point: Point
) {
    suspend fun run() {
        val binding = activity.binding
        val camera = binding.mapView.camera
        // Padding of 300 at top and bottom keeps the centred point clear of the search panels.
        val cameraOptions = CameraOptions.Builder()
            .center(point)
            .zoom(9.0)
            .bearing(0.0)
            .padding(EdgeInsets(300.0, 0.0, 300.0, 0.0))
            .build()
        camera.flyTo(cameraOptions, activity.animationOptions)

        // Reverse geocode the point into an address
        val geocoder = GeocoderHelper.instance ?: GeocoderHelper(activity).also {
            GeocoderHelper.instance = it
        }
        val address = geocoder.getAddress(point.latitude(), point.longitude())
        // On a null result the address fields and the coordinates keep their previous text.
        if (address != null) {
            val binding = activity.binding
            // The same address fills both the address field and the address label.
            binding.addressText.setText(address)

            binding.addressLabel.setText(address)
            binding.latitudeText.text = point.latitude().toString()
            binding.longitudeText.text = point.longitude().toString()
        }
    }
}
