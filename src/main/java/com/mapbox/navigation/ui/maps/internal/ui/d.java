package com.mapbox.navigation.ui.maps.internal.ui;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.Style;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;

public final class d implements MapboxNavigationConsumer {
    // Selects which onAttached callback this consumer forwards to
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
        // Both branches take the same component, style and Expected; only the index chooses the
        // onAttached$2 or onAttached$3 handler, any nonzero value meaning the latter.
        switch (this.a) {
            case 0:
                RouteLineComponent$onAttached$2$1.b(this.b, this.c, (Expected) obj);
                return;
            default:
                RouteLineComponent$onAttached$3$1.b(this.b, this.c, (Expected) obj);
                return;
        }
    }
}
