/*
 * A RoutesAttachedToLayersObserver holding an untyped target and a branch selector, both public
 * final and assigned once.
 */
package com.mapbox.navigation.ui.maps.route.callout.api;

import com.mapbox.navigation.ui.maps.internal.route.callout.api.RoutesAttachedToLayersObserver;

import java.util.Map;

public final class RoutesAttachedHandler implements RoutesAttachedToLayersObserver {
    // Selects the attached-layers branch; library code the app never builds: each does nothing
    public final int kind;
    public final Object target;

    public RoutesAttachedHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAttached(Map map) {
        // Only 0 has its own case; every other kind, negative included, takes default.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
