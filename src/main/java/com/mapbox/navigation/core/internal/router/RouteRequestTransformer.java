package com.mapbox.navigation.core.internal.router;

import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.bindgen.Expected;
import com.mapbox.navigator.RouterOrigin;

import java.net.URL;
import java.util.List;

public final class RouteRequestTransformer implements Expected.Transformer {
    // 0 transforms a route list, any other value transforms an error.
    public final int kind;
    public final RouteOptions options;
    public final RouterOrigin origin;
    public final RouterWrapper.RouteRequestEnder ender;
    public final URL url;


    /**
     * This constructor always sets kind to 0, so invoke will cast its argument to a List of
     * routes.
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
     * kind is 1, so invoke expects a Throwable.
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
                // The List cast is unchecked for its element type; an argument that is not a List
                // throws ClassCastException here.
                return RouterWrapper.b(options, origin, ender, url, (List) obj);
            default:
                return RouterWrapper$endRouteRequest$4$1$2.d(ender, url, origin, options, (Throwable) obj);
        }
    }
}
