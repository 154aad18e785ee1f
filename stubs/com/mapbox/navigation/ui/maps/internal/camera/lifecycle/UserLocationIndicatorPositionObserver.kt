// Stand-in for the Mapbox Navigation UI indicator-position observer (com.mapbox.navigation.ui.maps.internal.camera.lifecycle).
package com.mapbox.navigation.ui.maps.internal.camera.lifecycle

import com.mapbox.geojson.Point

fun interface UserLocationIndicatorPositionObserver {
    fun onPositionUpdated(point: Point)
}
