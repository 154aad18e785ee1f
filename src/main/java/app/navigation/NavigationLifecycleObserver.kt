/*
 * Ties the activity's location and route progress observers to a MapboxNavigation's lifecycle,
 * registering both on attach and removing them on detach.
 */
package app.navigation

import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver

class NavigationLifecycleObserver(
    private val activity: BaseNavigationMapActivity
) : MapboxNavigationObserver {

    override fun onAttached(mapboxNavigation: MapboxNavigation) {
        mapboxNavigation.registerLocationObserver(activity.locationObserver)
        mapboxNavigation.registerRouteProgressObserver(activity.routeProgressObserver)
    }

    /**
     * The same instances added in onAttached are removed here, so the activity's observer fields
     * must not be replaced in between.
     */
    override fun onDetached(mapboxNavigation: MapboxNavigation) {
        mapboxNavigation.unregisterLocationObserver(activity.locationObserver)
        mapboxNavigation.unregisterRouteProgressObserver(activity.routeProgressObserver)
    }
}
