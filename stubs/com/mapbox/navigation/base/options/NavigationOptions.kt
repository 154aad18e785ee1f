// Stand-in for the Mapbox Navigation SDK NavigationOptions (com.mapbox.navigation.base.options).
package com.mapbox.navigation.base.options

import android.content.Context
import com.mapbox.navigation.base.route.RouteAlternativesOptions

/**
 * Only the context and the route-alternatives options are kept, unlike the SDK class, which holds
 * many more options.
 */
class NavigationOptions private constructor(
    val applicationContext: Context,
    val routeAlternativesOptions: RouteAlternativesOptions,
) {
    class Builder(context: Context) {
        private val applicationContext = context.applicationContext
        private var routeAlternativesOptions = RouteAlternativesOptions.Builder().build()

        fun routeAlternativesOptions(routeAlternativesOptions: RouteAlternativesOptions): Builder =
            apply { this.routeAlternativesOptions = routeAlternativesOptions }

        fun build(): NavigationOptions = NavigationOptions(applicationContext, routeAlternativesOptions)
    }
}
