package com.mapbox.navigation.tripdata.shield;

import com.mapbox.bindgen.Expected;

public final class b implements Expected.Transformer {
    // Selects the shield branch; library code the app never builds: each gives null
    public final int s;

    public b(int i) {
        this.s = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.s) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }
}
