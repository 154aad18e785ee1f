/*
 * Animates the camera to the point at zoom 17, facing north, with 300 pixels of top and bottom
 * padding. It then resolves the point's address and writes it into addressText.
 */
package app.zenrotro

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.camera
import app.geocoder.GeocoderHelper
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity

// Flies the camera to the point, then shows the point's address in the title view.
internal suspend fun flyToLocation(activity: AreaMeasurementMapActivity, point: Point) {
	with(activity.binding.mapView) {
		camera.flyTo(
			CameraOptions.Builder()
				.center(point)
				.zoom(17.0)
				.bearing(0.0)
				.padding(EdgeInsets(300.0, 0.0, 300.0, 0.0))
				.build(), activity.animationOptions
		)
	}
	// The shared helper is created once, with the first activity that calls this. Later calls
	// reuse it.
	if (GeocoderHelper.instance == null) {
		GeocoderHelper.instance = GeocoderHelper(activity)
	}
	val helper = GeocoderHelper.instance
	// A null address leaves the current text unchanged.
	helper!!.getAddress(point.latitude(), point.longitude())?.let { address ->
		activity.binding.addressText.text = address
	}
}
