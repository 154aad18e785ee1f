/*
 * An Expected.Action bound for life to one junction API and one consumer, both public final
 * fields.
 */
package com.mapbox.navigation.ui.maps.guidance.junction.api;

import com.mapbox.bindgen.Expected;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;

/**
 * For the JunctionResult side; library code the app never builds: does nothing. The constructor
 * takes the API first.
 */
public final class JunctionResultAction implements Expected.Action {
    public final MapboxNavigationConsumer consumer;
    public final MapboxJunctionApi api;

    /**
     * Assignment order differs from parameter order, which has no effect since both are plain
     * final writes.
     */
    public JunctionResultAction(MapboxJunctionApi mapboxJunctionApi, MapboxNavigationConsumer mapboxNavigationConsumer) {
        this.consumer = mapboxNavigationConsumer;
        this.api = mapboxJunctionApi;
    }

    @Override
    public final void run(Object obj) {
    }
}
