/*
 * A MapboxNavigationConsumer tied at construction to one route line component, one style and a
 * branch selector.
 */
package com.mapbox.navigation.ui.maps.internal.ui;

import com.mapbox.maps.Style;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;

public final class RouteLineStyleConsumer implements MapboxNavigationConsumer {
    // Selects the onAttached branch; library code the app never builds: each does nothing
    public final int kind;
    public final RouteLineComponent routeLineComponent;
    public final Style style;

    /**
     * kind comes last in the parameters but is assigned first; all three fields are final, so the
     * order does not matter.
     */
    public RouteLineStyleConsumer(RouteLineComponent routeLineComponent, Style style, int kind) {
        this.kind = kind;
        this.routeLineComponent = routeLineComponent;
        this.style = style;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
