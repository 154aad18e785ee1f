// Stand-in for the Mapbox Navigation UI route-line values and options (com.mapbox.navigation.ui.maps.route.line.model).
package com.mapbox.navigation.ui.maps.route.line.model

import android.content.Context
import com.mapbox.geojson.LineString

class RouteLineError(val errorMessage: String)

/** The line of the primary route, null when there is none. */
class RouteSetValue(val primaryRouteLine: LineString?)

/** The travelled fraction of the primary route, hidden by the vanishing route line. */
class RouteLineUpdateValue(val vanishingPointOffset: Double)

class RouteLineClearValue

class MapboxRouteLineApiOptions private constructor(val vanishingRouteLineEnabled: Boolean) {
    class Builder {
        private var vanishingRouteLineEnabled = false

        fun vanishingRouteLineEnabled(enabled: Boolean): Builder = apply { vanishingRouteLineEnabled = enabled }

        fun build(): MapboxRouteLineApiOptions = MapboxRouteLineApiOptions(vanishingRouteLineEnabled)
    }
}

/** The route line's colour and width, Mapbox's defaults. */
class MapboxRouteLineViewOptions private constructor(val routeLineColor: String, val routeLineWidth: Double) {
    class Builder(context: Context) {
        /**
         * Ignores the context and offers no setters, unlike the SDK builder.
         */
        fun build(): MapboxRouteLineViewOptions = MapboxRouteLineViewOptions("#56A8FB", 8.0)
    }
}
