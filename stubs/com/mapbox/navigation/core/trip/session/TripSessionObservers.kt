// Stand-in for the Mapbox Navigation SDK trip-session observers (com.mapbox.navigation.core.trip.session).
package com.mapbox.navigation.core.trip.session

import com.mapbox.common.location.Location
import com.mapbox.navigation.base.trip.model.RouteProgress

/** keyPoints: positions passed through since the last result, the last one being enhancedLocation (may be empty). */
class LocationMatcherResult(val enhancedLocation: Location, val keyPoints: List<Location>)

interface LocationObserver {
    fun onNewRawLocation(rawLocation: Location)
    fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult)
}

fun interface RouteProgressObserver {
    fun onRouteProgressChanged(routeProgress: RouteProgress)
}
