package com.mapbox.navigation.ui.maps.route.callout.api;

import com.mapbox.navigation.ui.maps.internal.route.callout.api.RoutesAttachedToLayersObserver;

import flows.FlowHandler;

import java.util.Map;

public final class d implements RoutesAttachedToLayersObserver {
    // Selects which receiver the attached layers are forwarded to
    public final int a;
    /**
     * Its runtime type must match the index: a FlowHandler for 0, a
     * MapboxRoutesAttachedToLayersDataProvider otherwise, or the cast in onAttached throws
     * ClassCastException.
     */
    public final Object b;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onAttached(Map map) {
        switch (this.a) {
            case 0:
                RouteCalloutUiStateProvider$routesToLayers$1.d((FlowHandler) this.b, map);
                return;
            default:
                MapboxRoutesAttachedToLayersDataProvider.a((MapboxRoutesAttachedToLayersDataProvider) this.b, map);
                return;
        }
    }
}
