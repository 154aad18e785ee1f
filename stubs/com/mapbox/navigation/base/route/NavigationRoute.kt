// Stand-in for the Mapbox Navigation SDK route types (com.mapbox.navigation.base.route).
package com.mapbox.navigation.base.route

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteOptions

class NavigationRoute(val directionsRoute: DirectionsRoute, val routeOptions: RouteOptions, val id: String)

class RouterFailure(val message: String)

interface NavigationRouterCallback {
    fun onRoutesReady(routes: List<NavigationRoute>, routerOrigin: String)
    fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions)
    fun onCanceled(routeOptions: RouteOptions, routerOrigin: String)
}

/** How often alternative routes are looked for; the stand-in router makes one route per request. */
class RouteAlternativesOptions private constructor(val intervalMillis: Long) {
    class Builder {
        private var intervalMillis = 300_000L

        fun intervalMillis(intervalMillis: Long): Builder = apply { this.intervalMillis = intervalMillis }

        fun build(): RouteAlternativesOptions = RouteAlternativesOptions(intervalMillis)
    }
}
