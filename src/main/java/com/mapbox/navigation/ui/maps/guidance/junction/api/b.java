package com.mapbox.navigation.ui.maps.guidance.junction.api;

import com.mapbox.bindgen.Expected;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;

/**
 * For the JunctionResult side; library code the app never builds: does nothing. The constructor
 * takes the API first.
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
    }
}
