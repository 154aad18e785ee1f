package com.mapbox.navigation.ui.maps.route.callout.api;

import com.mapbox.navigation.ui.maps.internal.route.callout.api.RoutesAttachedToLayersObserver;

import java.util.Map;

public final class d implements RoutesAttachedToLayersObserver {
    // Selects the attached-layers branch; library code the app never builds: each does nothing
    public final int a;
    public final Object b;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onAttached(Map map) {
        switch (this.a) {
            case 0:
                return;
            default:
                return;
        }
    }
}
