package com.mapbox.navigation.ui.maps.guidance.junction.api;

import com.mapbox.bindgen.Expected;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;
import com.mapbox.navigation.ui.maps.guidance.junction.model.JunctionError;

import results.JunctionResult;

public final class a implements Expected.Action {
    // Selects which generateJunction callback this action forwards to
    public final int s;
    public final MapboxNavigationConsumer t;

    public a(MapboxNavigationConsumer consumer, int i) {
        this.s = i;
        this.t = consumer;
    }

    @Override
    public final void run(Object obj) {
        // Cases 0 and 1 both expect a JunctionError but forward to different callbacks; any other
        // value casts to JunctionResult, so the index must match the Expected side.
        switch (this.s) {
            case 0:
                MapboxJunctionApi$generateJunction$1.b(this.t, (JunctionError) obj);
                return;
            case 1:
                MapboxJunctionApi$generateJunction$2.b(this.t, (JunctionError) obj);
                return;
            default:
                MapboxJunctionApi$generateJunction$2.a(this.t, (JunctionResult) obj);
                return;
        }
    }
}
