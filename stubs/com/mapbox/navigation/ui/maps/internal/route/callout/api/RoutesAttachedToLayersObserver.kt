// Stand-in for the Mapbox Navigation UI route-callout observer (com.mapbox.navigation.ui.maps.internal.route.callout.api).
package com.mapbox.navigation.ui.maps.internal.route.callout.api

fun interface RoutesAttachedToLayersObserver {
    /** Route id to the id of the layer that draws it. */
    fun onAttached(routesToLayers: Map<String, String>)
}
