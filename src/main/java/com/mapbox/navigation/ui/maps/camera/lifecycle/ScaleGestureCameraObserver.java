/*
 * Its only state is a gesture handler, public and assigned once by the constructor, so an instance
 * registered under both interfaces keeps one handler for its whole life.
 */
package com.mapbox.navigation.ui.maps.camera.lifecycle;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraChangedCoalesced;
import com.mapbox.maps.CameraChangedCoalescedCallback;
import com.mapbox.navigation.ui.maps.internal.camera.lifecycle.UserLocationIndicatorPositionObserver;

/**
 * One instance can serve as both the indicator position observer and the coalesced camera
 * callback, bound to one gesture handler.
 */
public final class ScaleGestureCameraObserver implements UserLocationIndicatorPositionObserver, CameraChangedCoalescedCallback {
    public final NavigationScaleGestureHandler gestureHandler;

    /**
     * No null check here; a null handler is stored as given.
     */
    public ScaleGestureCameraObserver(NavigationScaleGestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
    }

    @Override
    public void onPositionUpdated(Point position) {
    }

    @Override
    public void run(CameraChangedCoalesced event) {
    }
}
