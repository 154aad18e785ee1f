// Stand-in for the Mapbox Navigation SDK RouteProgress (com.mapbox.navigation.base.trip.model): where a location
// lies along the current route. Distances in metres, duration in seconds.
package com.mapbox.navigation.base.trip.model

import com.mapbox.common.location.Location
import com.mapbox.navigation.base.route.NavigationRoute

class RouteProgress(
    val navigationRoute: NavigationRoute,
    val location: Location,
    val distanceTraveled: Double,
    val distanceRemaining: Double,
    val durationRemaining: Double,
    val fractionTraveled: Double,
    val currentLegIndex: Int,
    /** The step within the current leg. */
    val currentStepIndex: Int,
)
