package com.mapbox.navigation.ui.maps.route.arrow.api;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.Style;

/**
 * One instance serves as a Transformer for ArrowAddedValue and an Action for
 * UpdateManeuverArrowValue, both bound to the same view and style.
 */
public final class a implements Expected.Transformer, Expected.Action {
    public final MapboxRouteArrowView s;
    public final Style t;

    public a(MapboxRouteArrowView mapboxRouteArrowView, Style style) {
        this.s = mapboxRouteArrowView;
        this.t = style;
    }

    @Override
    public Object invoke(Object obj) {
        return null;
    }

    @Override
    public void run(Object obj) {
    }
}
