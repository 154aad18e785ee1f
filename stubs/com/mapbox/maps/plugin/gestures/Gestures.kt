// Stand-in for the Mapbox Maps gestures plugin (com.mapbox.maps.plugin.gestures): map-click listeners. A run clicks
// the map with MapboxMap.performClick(point).
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    mapClickListeners += onMapClickListener
}

fun MapboxMap.removeOnMapClickListener(onMapClickListener: OnMapClickListener) {
    mapClickListeners -= onMapClickListener
}
