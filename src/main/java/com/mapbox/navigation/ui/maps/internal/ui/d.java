package com.mapbox.navigation.ui.maps.internal.ui;

import com.mapbox.maps.Style;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;

public final class d implements MapboxNavigationConsumer {
    // Selects the onAttached branch; library code the app never builds: each does nothing
    public final int a;
    public final RouteLineComponent b;
    public final Style c;

    public d(RouteLineComponent routeLineComponent, Style style, int i) {
        this.a = i;
        this.b = routeLineComponent;
        this.c = style;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                return;
            default:
                return;
        }
    }
}
