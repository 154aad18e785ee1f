/*
 * Builds one of the two route views on demand for a lazy delegate, choosing by kind.
 * BaseNavigationMapActivity passes kind 0 for the route line view and 1 for the arrow view.
 */
package app.navigation

import com.mapbox.navigation.ui.maps.route.arrow.api.MapboxRouteArrowView
import com.mapbox.navigation.ui.maps.route.arrow.model.RouteArrowOptions
import com.mapbox.navigation.ui.maps.route.line.api.MapboxRouteLineView
import com.mapbox.navigation.ui.maps.route.line.model.MapboxRouteLineViewOptions

/**
 * Lazy initializer of a route screen's map views: kind 0 the route line view, any other kind the
 * maneuver arrow view.
 */
class RouteViewInitializer<T>(private val activity: BaseNavigationMapActivity, private val kind: Int) : () -> T {
    /**
     * The cast to T is unchecked because of erasure. A kind that does not match T, such as 1
     * behind a MapboxRouteLineView property, fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> MapboxRouteLineView(MapboxRouteLineViewOptions.Builder(activity).build())
        else -> MapboxRouteArrowView(RouteArrowOptions.Builder(activity).build())
    } as T
}
