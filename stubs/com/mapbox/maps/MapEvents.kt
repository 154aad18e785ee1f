// Stand-in for the Mapbox Maps SDK map events and their callbacks (com.mapbox.maps). Of these, the stand-in
// sends only CameraChangedCoalesced (MapboxMap.subscribeCameraChangedCoalesced).
package com.mapbox.maps

class CameraChangedCoalesced(val cameraState: CameraState, val timestamp: Long)

fun interface CameraChangedCoalescedCallback {
    fun run(cameraChangedCoalesced: CameraChangedCoalesced)
}

class MapIdle

fun interface MapIdleCallback {
    fun run(mapIdle: MapIdle)
}

class MapLoaded

fun interface MapLoadedCallback {
    fun run(mapLoaded: MapLoaded)
}

class MapLoadingError

fun interface MapLoadingErrorDelegate {
    fun sendMapLoadingError(error: MapLoadingError)
}

class StyleImageMissing

fun interface StyleImageMissingCallback {
    fun run(styleImageMissing: StyleImageMissing)
}

class StyleImageRemoveUnused

fun interface StyleImageRemoveUnusedCallback {
    fun run(styleImageRemoveUnused: StyleImageRemoveUnused)
}

class StyleLoaded

fun interface StyleLoadedCallback {
    fun run(styleLoaded: StyleLoaded)
}

fun interface PlaybackFinished {
    fun run()
}
