/*
 * Moves the route-finder map to a destination point and puts that point's address in the
 * destination field. The camera flies to the point at zoom 9, north-up, with 300 of padding above
 * and below, using the activity's animation options. The shared geocoder helper then turns the
 * coordinates into an address.
 */
package app.navigation

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import app.geocoder.GeocoderHelper

class FlyToEndPointCoroutine(
    private val activity: RouteFinderMapActivity, private val point: Point
) {
    suspend fun run(){
        activity.binding.mapView.camera.flyTo(
            CameraOptions.Builder().center(point).zoom(9.0).bearing(0.0)
                .padding(EdgeInsets(300.0, 0.0, 300.0, 0.0)).build(),
            activity.animationOptions
        )

        // The shared geocoder helper is created on first use.
        if (GeocoderHelper.instance == null) {
            GeocoderHelper.instance = GeocoderHelper(activity)
        }
        val address =
            GeocoderHelper.instance!!.getAddress(point.latitude(), point.longitude())
        // If getAddress returns null, the destination text keeps whatever it held before.
        address?.let {
            activity.binding.destinationText.setText(it)
        }
    }
}
