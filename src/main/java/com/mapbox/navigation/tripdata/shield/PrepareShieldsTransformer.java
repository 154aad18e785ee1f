/*
 * A bindgen Expected.Transformer whose behaviour is set at construction: kind picks the branch,
 * and kind and the two strings are public final fields assigned once.
 */
package com.mapbox.navigation.tripdata.shield;

import com.mapbox.bindgen.Expected;

/**
 * Library code the app never builds: both prepareShields branches, chosen by kind, give null.
 */
public final class PrepareShieldsTransformer implements Expected.Transformer {
    // Selects the prepareShields branch
    public final int kind;
    public final String first;
    public final String second;

    public PrepareShieldsTransformer(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0, negative included, goes to the default branch.
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
