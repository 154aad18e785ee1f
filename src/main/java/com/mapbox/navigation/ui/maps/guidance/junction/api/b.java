package com.mapbox.navigation.ui.maps.guidance.junction.api;

import com.mapbox.bindgen.Expected;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;

import results.JunctionResult;

/**
 * Handles only the JunctionResult side; the constructor takes the API first but the consumer is
 * passed first when forwarding.
 */
public final class b implements Expected.Action {
    public final MapboxNavigationConsumer s;
    public final MapboxJunctionApi t;

    public b(MapboxJunctionApi mapboxJunctionApi, MapboxNavigationConsumer mapboxNavigationConsumer) {
        this.s = mapboxNavigationConsumer;
        this.t = mapboxJunctionApi;
    }

    @Override
    public final void run(Object obj) {
        MapboxJunctionApi$generateJunction$1.a(this.s, this.t, (JunctionResult) obj);
    }
}
