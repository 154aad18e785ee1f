/*
 * A process-wide slot shared between screens; it holds null until some screen stores routes.
 */
package app.common

import com.mapbox.navigation.base.route.NavigationRoute

/**
 * The routes a route screen found last, handed to the navigation screen.
 */
object RouteHolder {
    var currentRoutes: List<NavigationRoute>? = null
}
