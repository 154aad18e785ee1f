/*
 * Renders route results from the route line API onto the activity's current map style, and skips
 * the render when no style is loaded.
 */
package app.navigation

import com.mapbox.bindgen.Expected
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineError
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineUpdateValue
import com.mapbox.navigation.ui.maps.route.line.model.RouteSetValue
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity

class RouteRenderConsumer<T>(private val activity:BaseNavigationMapActivity,
    private val mode: Int): MapboxNavigationConsumer<T> {
    override fun accept(t: T) {
        when(mode){
            // Mode 0 expects RouteSetValue results and draws full route data. Other modes expect
            // RouteLineUpdateValue and apply line updates.
            0->{
                (activity as NavigationMapActivity).mapboxMap.styleDeprecated?.let {
                    activity.routeLineView.renderRouteDrawData(it, t as Expected<RouteLineError, RouteSetValue>)
                }
            }else->{
                // Uses BaseNavigationMapActivity members directly, so any subclass works here.
                activity.mapboxMap.styleDeprecated?.let {
                    activity.routeLineView.renderRouteLineUpdate(it, t as Expected<RouteLineError, RouteLineUpdateValue>)
                }
        }
        }
    }
}
