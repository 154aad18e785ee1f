/*
 * An Expected.Action bound at construction to one consumer and one branch selector; the
 * constructor takes the consumer first, then kind.
 */
package com.mapbox.navigation.ui.maps.guidance.junction.api;

import com.mapbox.bindgen.Expected;
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer;

public final class JunctionConsumerAction implements Expected.Action {
    // Selects the generateJunction branch; library code the app never builds: each does nothing
    public final int kind;
    public final MapboxNavigationConsumer consumer;

    public JunctionConsumerAction(MapboxNavigationConsumer consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void run(Object obj) {
        // Besides 0 and 1, every kind, negative ones too, lands in default.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
