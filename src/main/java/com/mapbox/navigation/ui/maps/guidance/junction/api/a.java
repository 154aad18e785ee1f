package com.mapbox.navigation.ui.maps.guidance.junction.api;

import com.mapbox.bindgen.Expected;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;

public final class a implements Expected.Action {
    // Selects the generateJunction branch; library code the app never builds: each does nothing
    public final int s;
    public final MapboxNavigationConsumer t;

    public a(MapboxNavigationConsumer consumer, int i) {
        this.s = i;
        this.t = consumer;
    }

    @Override
    public final void run(Object obj) {
        switch (this.s) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
