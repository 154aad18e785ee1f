// Stand-in for the Mapbox Maps camera animations plugin (com.mapbox.maps.plugin.animation): flyTo and easeTo set the
// camera at once (no animation) and tell the zoom listeners.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.concurrent.CopyOnWriteArraySet

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun build(): MapAnimationOptions = MapAnimationOptions(duration)
    }
}

fun interface CameraAnimatorChangeListener<in T> {
    fun onChanged(updatedValue: T)
}

class CameraAnimationsPlugin(private val mapboxMap: MapboxMap) {
    private val zoomListeners = CopyOnWriteArraySet<CameraAnimatorChangeListener<Double>>()

    /**
     * animationOptions is ignored and the camera jumps at once; Mapbox animates over the given
     * duration.
     */
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) = moveTo(cameraOptions)

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) = moveTo(cameraOptions)

    fun addCameraZoomChangeListener(listener: CameraAnimatorChangeListener<Double>) {
        zoomListeners += listener
    }

    fun removeCameraZoomChangeListener(listener: CameraAnimatorChangeListener<Double>) {
        zoomListeners -= listener
    }

    private fun moveTo(cameraOptions: CameraOptions) {
        mapboxMap.setCamera(cameraOptions)
        // Listeners get only the final zoom, once; Mapbox reports the zoom as it animates.
        if (cameraOptions.zoom != null) zoomListeners.forEach { it.onChanged(mapboxMap.cameraState.zoom) }
    }
}

val MapView.camera: CameraAnimationsPlugin
    get() = CameraAnimationsUtils.getCamera(this)
