package com.mapbox.navigation.ui.maps.camera.lifecycle;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraChangedCoalesced;
import com.mapbox.maps.CameraChangedCoalescedCallback;
import com.mapbox.navigation.ui.maps.internal.camera.lifecycle.UserLocationIndicatorPositionObserver;

/**
 * One instance can serve as both the indicator position observer and the coalesced camera
 * callback, each forwarding to the same gesture handler.
 */
public final class a implements UserLocationIndicatorPositionObserver, CameraChangedCoalescedCallback {
    public final NavigationScaleGestureHandler s;

    public a(NavigationScaleGestureHandler gestureHandler) {
        this.s = gestureHandler;
    }

    @Override
    public void onPositionUpdated(Point position) {
        NavigationScaleGestureHandler.b(this.s, position);
    }

    @Override
    public void run(CameraChangedCoalesced event) {
        NavigationScaleGestureHandler.a(this.s, event);
    }
}
