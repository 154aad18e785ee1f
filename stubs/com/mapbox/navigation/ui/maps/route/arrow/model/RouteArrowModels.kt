// Stand-in for the Mapbox Navigation UI maneuver-arrow values and options (com.mapbox.navigation.ui.maps.route.arrow.model).
package com.mapbox.navigation.ui.maps.route.arrow.model

import android.content.Context
import com.mapbox.geojson.LineString

class InvalidPointError(val errorMessage: String)

/** The arrow's shaft: from before the upcoming maneuver, through it, to after it. */
class UpdateManeuverArrowValue(val arrowShaft: LineString)

class ClearArrowsValue

/** The arrow's colour and width, Mapbox's defaults. */
class RouteArrowOptions private constructor(val arrowColor: String, val arrowWidth: Double) {
    class Builder(context: Context) {
        /**
         * Ignores the context and offers no setters, unlike the SDK builder.
         */
        fun build(): RouteArrowOptions = RouteArrowOptions("#FFFFFF", 7.0)
    }
}
