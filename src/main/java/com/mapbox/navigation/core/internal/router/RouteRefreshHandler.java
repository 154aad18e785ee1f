package com.mapbox.navigation.core.internal.router;

import com.mapbox.api.directionsrefresh.v1.models.DirectionsRouteRefresh;
import com.mapbox.bindgen.Expected;
import com.mapbox.navigation.base.route.NavigationRoute;

public final class RouteRefreshHandler implements Expected.Action, Expected.Transformer {
    // 0 handles a refresh result, any other value handles an error.
    public final int kind;
    /**
     * target must be a RouteRefreshRequestEnder when invoke is called and a NavigationRoute when
     * run is called. A mismatch throws ClassCastException.
     */
    public final Object target;

    public RouteRefreshHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        // invoke ignores kind.
        return RouterWrapper$endRouteRefreshRequest$4$1.d((RouterWrapper.RouteRefreshRequestEnder) target, (NavigationRoute) obj);
    }

    @Override
    public void run(Object obj) {
        // Kind 0 expects a DirectionsRouteRefresh argument; any other kind expects a Throwable.
        switch (kind) {
            case 0:
                RouterWrapper$endRouteRefreshRequest$4$1$2.e((NavigationRoute) target, (DirectionsRouteRefresh) obj);
                break;
            default:
                RouterWrapper$endRouteRefreshRequest$4$1$2.d((NavigationRoute) target, (Throwable) obj);
                break;
        }
    }
}
