/*
 * A bindgen Expected.Transformer whose only state is the kind chosen at construction.
 */
package com.mapbox.navigation.tripdata.shield;

import com.mapbox.bindgen.Expected;

public final class ShieldTransformer implements Expected.Transformer {
    // Selects the shield branch; library code the app never builds: each gives null
    public final int kind;

    public ShieldTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 have their own cases; any other value, negative included, takes default.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }
}
