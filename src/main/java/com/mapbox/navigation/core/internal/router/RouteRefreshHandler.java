package com.mapbox.navigation.core.internal.router;

import com.mapbox.bindgen.Expected;

public final class RouteRefreshHandler implements Expected.Action, Expected.Transformer {
    // 0 for a refresh result, any other value for an error; library code the app never builds:
    // run does nothing.
    public final int kind;
    public final Object target;

    public RouteRefreshHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        // invoke ignores kind.
        return null;
    }

    @Override
    public void run(Object obj) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
