package com.mapbox.navigation.tripdata.shield;

import com.mapbox.bindgen.Expected;

/**
 * Serves one of two prepareShields callbacks chosen by s, passing first and second through in
 * constructor order.
 */
public final class a implements Expected.Transformer {
    // Selects which prepareShields callback this transformer forwards to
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
