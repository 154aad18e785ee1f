package com.mapbox.navigation.tripdata.shield;

import com.mapbox.bindgen.Expected;

public final class b implements Expected.Transformer {
    // Selects which shield callback this transformer forwards to
    public final int s;

    public b(int i) {
        this.s = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.s) {
            case 0:
                return RoadShieldContentManagerImpl$prepareShields$1$1.d((ResourceCache.RequestError) obj);
            case 1:
                return RoadShieldContentManagerImpl$prepareShields$1$1.e((ResourceCache.SuccessfulResponse) obj);
            // Every s above 1 lands here and casts to RequestError, so any other input type throws
            // ClassCastException.
            default:
                return ShieldResultCache.b((ResourceCache.RequestError) obj);
        }
    }
}
