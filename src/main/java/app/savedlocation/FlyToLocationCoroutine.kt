/*
 * Animates the map camera to a point at zoom 17 and bearing 0. It then puts the geocoded address
 * for that point into the address field and stores the point as the activity's selection.
 */
package app.savedlocation

import app.geocoder.GeocoderHelper
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity

internal class FlyToLocationCoroutine(
    private val activity: SaveLocationMapActivity,
    private val point: Point
) {
    /**
     * Flies the map camera to [point] and shows the address found for it.
     */
    suspend operator fun invoke() {
        val binding = activity.binding
        val camera = binding.mapView.camera
        val zoomedOptions =
            CameraOptions.Builder()
                .center(point)
                .zoom(17.0)
                .bearing(0.0)

        // EdgeInsets runs top, left, bottom, right, so 300 above and below narrows the viewport
        // vertically while the point stays centred between the two bands.
        val padding = EdgeInsets(300.0, 0.0, 300.0, 0.0)
        val options = zoomedOptions.padding(padding).build()
        camera.flyTo(
            options,
            activity.animationOptions
        )

        if (GeocoderHelper.instance == null) {
            GeocoderHelper.instance = GeocoderHelper(activity)
        }
        val geocoderHelper = GeocoderHelper.instance!!
        // A null address leaves the text field unchanged. flyTo has already returned, so this
        // lookup runs while the animation plays.
        geocoderHelper.getAddress(point.latitude(), point.longitude())
            ?.let {
                activity.binding.addressText.setText(it)
            }
        // Stored even when no address was found.
        activity.selectedPoint = point
    }
}
