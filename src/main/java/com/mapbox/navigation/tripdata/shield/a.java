package com.mapbox.navigation.tripdata.shield;

import com.mapbox.bindgen.Expected;

/**
 * Library code the app never builds: both prepareShields branches, chosen by s, give null.
 */
public final class a implements Expected.Transformer {
    // Selects the prepareShields branch
    public final int s;
    public final String t;
    public final String u;

    public a(int i, String first, String second) {
        this.s = i;
        this.t = first;
        this.u = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.s) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
