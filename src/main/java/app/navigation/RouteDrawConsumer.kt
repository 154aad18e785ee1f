/*
 * Receives route line results and draws them with the activity's route line view on the map's
 * current style; both kinds render the same way.
 */
package app.navigation

import com.mapbox.bindgen.Expected
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineError
import com.mapbox.navigation.ui.maps.route.line.model.RouteSetValue

class RouteDrawConsumer(val activity: BaseNavigationMapActivity, val kind: Int
): MapboxNavigationConsumer<Any?> {
    override fun accept(t: Any?) {
        when(kind) {
            0 -> {
                // A value that is not an Expected throws ClassCastException here; the type
                // arguments are not checked at runtime.
                val expected = t as Expected<RouteLineError, RouteSetValue>
                // When the style is null the result is dropped, not kept for later.
                activity.mapboxMap.getStyleDeprecated()?.let { activity.routeLineView.renderRouteDrawData(it, expected) }
                 return
            }

            else -> {
                val expected = t as Expected<RouteLineError, RouteSetValue>
                activity.mapboxMap.getStyleDeprecated()?.let { activity.routeLineView.renderRouteDrawData(it, expected) }
                return
            }
        }



    }

}
