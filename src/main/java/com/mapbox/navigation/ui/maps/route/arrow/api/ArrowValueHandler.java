/*
 * Carries one route arrow view and one style, both final, so whichever Expected side the object
 * handles, it uses the same pair.
 */
package com.mapbox.navigation.ui.maps.route.arrow.api;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.Style;

/**
 * One instance serves as a Transformer for ArrowAddedValue and an Action for
 * UpdateManeuverArrowValue, both bound to the same view and style.
 */
public final class ArrowValueHandler implements Expected.Transformer, Expected.Action {
    public final MapboxRouteArrowView view;
    public final Style style;

    public ArrowValueHandler(MapboxRouteArrowView mapboxRouteArrowView, Style style) {
        this.view = mapboxRouteArrowView;
        this.style = style;
    }

    @Override
    public Object invoke(Object obj) {
        // Returns null whatever obj is, null included.
        return null;
    }

    @Override
    public void run(Object obj) {
    }
}
