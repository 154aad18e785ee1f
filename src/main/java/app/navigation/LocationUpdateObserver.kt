/*
 * Forwards Mapbox navigation location updates into the owning activity: map-matched results move
 * the location puck and become the activity's last location, while raw fixes feed the viewport
 * data source.
 */
package app.navigation

import com.mapbox.common.location.Location
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver

class LocationUpdateObserver(private val activity: BaseNavigationMapActivity)
    : LocationObserver {
    override fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult) {
        val enhancedLocation = locationMatcherResult.enhancedLocation
        // update location puck's position on the map
        activity.lastLocation = enhancedLocation
        activity.locationProvider.changePosition(
            location = enhancedLocation,
            keyPoints = locationMatcherResult.keyPoints
        )

    }

    override fun onNewRawLocation(rawLocation: Location) {
        activity.viewportDataSource.onLocationChanged(rawLocation)
        // Evaluate runs after onLocationChanged so the viewport is computed from the new raw fix.
        activity.viewportDataSource.evaluate()
    }

}
