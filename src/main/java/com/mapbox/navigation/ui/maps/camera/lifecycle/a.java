package com.mapbox.navigation.ui.maps.camera.lifecycle;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraChangedCoalesced;
import com.mapbox.maps.CameraChangedCoalescedCallback;
import com.mapbox.navigation.ui.maps.internal.camera.lifecycle.UserLocationIndicatorPositionObserver;

/**
 * One instance can serve as both the indicator position observer and the coalesced camera
 * callback, bound to one gesture handler.
 */
public final class a implements UserLocationIndicatorPositionObserver, CameraChangedCoalescedCallback {
    public final NavigationScaleGestureHandler s;

    public a(NavigationScaleGestureHandler gestureHandler) {
        this.s = gestureHandler;
    }

    @Override
    public void onPositionUpdated(Point position) {
    }

    @Override
    public void run(CameraChangedCoalesced event) {
    }
}
