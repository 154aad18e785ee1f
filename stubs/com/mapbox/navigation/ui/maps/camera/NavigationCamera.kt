// Stand-in for the Mapbox Navigation UI NavigationCamera (com.mapbox.navigation.ui.maps.camera): moves the camera to
// the viewport data source's cameras.
package com.mapbox.navigation.ui.maps.camera

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.navigation.ui.maps.camera.data.MapboxNavigationViewportDataSource

class NavigationCamera(
    mapboxMap: MapboxMap,
    private val cameraPlugin: CameraAnimationsPlugin,
    private val viewportDataSource: MapboxNavigationViewportDataSource,
) {
    /**
     * Eases once and keeps no camera state, unlike the SDK class.
     */
    fun requestNavigationCameraToOverview() {
        cameraPlugin.easeTo(viewportDataSource.getViewportData().cameraForOverview)
    }
}
