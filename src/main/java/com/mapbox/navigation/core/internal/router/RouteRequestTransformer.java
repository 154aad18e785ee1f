package com.mapbox.navigation.core.internal.router;

import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.bindgen.Expected;
import com.mapbox.navigator.RouterOrigin;

import java.net.URL;

public final class RouteRequestTransformer implements Expected.Transformer {
    // 0 for a route list, any other value for an error; library code the app never builds: each
    // gives null.
    public final int kind;
    public final RouteOptions options;
    public final RouterOrigin origin;
    public final RouterWrapper.RouteRequestEnder ender;
    public final URL url;


    /**
     * This constructor always sets kind to 0.
     */
    public RouteRequestTransformer(RouteOptions options, RouterOrigin origin, RouterWrapper.RouteRequestEnder ender, URL url) {
        this.kind = 0;
        this.options = options;
        this.origin = origin;
        this.ender = ender;
        this.url = url;
    }

    /**
     * Only the parameter order separates the two constructors, and that order decides kind. Here
     * kind is 1.
     */
    public RouteRequestTransformer(RouterWrapper.RouteRequestEnder ender, URL url, RouterOrigin origin, RouteOptions options) {
        this.kind = 1;
        this.ender = ender;
        this.url = url;
        this.origin = origin;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
