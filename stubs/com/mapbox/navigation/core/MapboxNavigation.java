// Stand-in for the Mapbox Navigation SDK MapboxNavigation (com.mapbox.navigation.core): routes are computed on the
// device by StraightLineRouter; locations are the fixes of Android's GPS provider (LocationManager), taken while
// location or route-progress observers are registered (starting, as the SDK's trip session does, with the device's
// last known fix), with progress along the current route computed from them.
package com.mapbox.navigation.core;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.common.location.Location;
import com.mapbox.navigation.base.options.NavigationOptions;
import com.mapbox.navigation.base.route.NavigationRoute;
import com.mapbox.navigation.base.route.NavigationRouterCallback;
import com.mapbox.navigation.base.route.RouterFailure;
import com.mapbox.navigation.base.trip.model.RouteProgress;
import com.mapbox.navigation.core.directions.session.RoutesObserver;
import com.mapbox.navigation.core.directions.session.RoutesUpdatedResult;
import com.mapbox.navigation.core.trip.session.LocationMatcherResult;
import com.mapbox.navigation.core.trip.session.LocationObserver;
import com.mapbox.navigation.core.trip.session.RouteProgressObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MapboxNavigation {
    private static final String TAG = "MapboxNavigation";
    /** The routes are made here, not fetched: NavigationRouterCallback gets this router origin. */
    private static final String ROUTER_ORIGIN = "OFFLINE";
    private static final String REASON_NEW = "ROUTES_UPDATE_REASON_NEW";

    private final NavigationOptions navigationOptions;
    private final Set<RoutesObserver> routesObservers = new CopyOnWriteArraySet<>();
    private final Set<LocationObserver> locationObservers = new CopyOnWriteArraySet<>();
    private final Set<RouteProgressObserver> routeProgressObservers = new CopyOnWriteArraySet<>();
    private final LocationListener gpsListener = this::onGpsFix;
    private List<NavigationRoute> routes = Collections.emptyList();
    private boolean listening;
    private long lastRequestId;

    public MapboxNavigation(@NonNull NavigationOptions navigationOptions) {
        this.navigationOptions = navigationOptions;
    }

    @NonNull
    public NavigationOptions getNavigationOptions() {
        return navigationOptions;
    }

    /** Answers at once: a route through the coordinates, or onFailure when fewer than two are given. */
    public long requestRoutes(@NonNull RouteOptions routeOptions, @NonNull NavigationRouterCallback callback) {
        // No network request is made, so the callback runs before requestRoutes returns; Mapbox
        // fetches routes from the Directions API and answers asynchronously.
        long requestId = ++lastRequestId;
        int count = routeOptions.coordinatesList() == null ? 0 : routeOptions.coordinatesList().size();
        if (count < 2) {
            callback.onFailure(Collections.singletonList(new RouterFailure("A route needs at least 2 coordinates, got " + count)), routeOptions);
        } else {
            callback.onRoutesReady(Collections.singletonList(StraightLineRouter.route(routeOptions)), ROUTER_ORIGIN);
        }
        return requestId;
    }

    public void setNavigationRoutes(@NonNull List<NavigationRoute> routes) {
        this.routes = Collections.unmodifiableList(new ArrayList<>(routes));
        // The reason is always ROUTES_UPDATE_REASON_NEW, even for an empty list; Mapbox reports
        // clearing the routes as ROUTES_UPDATE_REASON_CLEAN_UP.
        RoutesUpdatedResult result = new RoutesUpdatedResult(this.routes, REASON_NEW);
        for (RoutesObserver observer : routesObservers) {
            observer.onRoutesChanged(result);
        }
    }

    @NonNull
    public List<NavigationRoute> getNavigationRoutes() {
        return routes;
    }

    /** A new observer is told the current routes at once when there are any. */
    public void registerRoutesObserver(@NonNull RoutesObserver observer) {
        if (routesObservers.add(observer) && !routes.isEmpty()) {
            observer.onRoutesChanged(new RoutesUpdatedResult(routes, REASON_NEW));
        }
    }

    public void unregisterRoutesObserver(@NonNull RoutesObserver observer) {
        routesObservers.remove(observer);
    }

    public void registerLocationObserver(@NonNull LocationObserver observer) {
        locationObservers.add(observer);
        updateGpsUpdates();
    }

    public void unregisterLocationObserver(@NonNull LocationObserver observer) {
        locationObservers.remove(observer);
        updateGpsUpdates();
    }

    public void registerRouteProgressObserver(@NonNull RouteProgressObserver observer) {
        routeProgressObservers.add(observer);
        updateGpsUpdates();
    }

    public void unregisterRouteProgressObserver(@NonNull RouteProgressObserver observer) {
        routeProgressObservers.remove(observer);
        updateGpsUpdates();
    }

    /** The road level (z-level) of the matched location; plain GPS fixes carry none, so it is unknown. */
    @Nullable
    public Integer getZLevel() {
        return null;
    }

    /** Drops every observer and stops the GPS updates. */
    public void onDestroy() {
        routesObservers.clear();
        locationObservers.clear();
        routeProgressObservers.clear();
        updateGpsUpdates();
    }

    private void updateGpsUpdates() {
        // GPS runs whenever a location or progress observer is registered; in Mapbox, locations
        // flow only while a trip session is started with startTripSession.
        boolean wanted = !locationObservers.isEmpty() || !routeProgressObservers.isEmpty();
        if (wanted == listening) {
            return;
        }
        LocationManager locationManager = (LocationManager) navigationOptions.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        listening = wanted;
        if (!wanted) {
            locationManager.removeUpdates(gpsListener);
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, gpsListener, Looper.getMainLooper());
            android.location.Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onGpsFix(last);
            }
        } catch (SecurityException e) {
            listening = false;
            Log.w(TAG, "No location permission, no GPS updates", e);
        }
    }

    private void onGpsFix(@NonNull android.location.Location fix) {
        Location location = new Location(fix.getLatitude(), fix.getLongitude(), fix.hasBearing() ? Double.valueOf(fix.getBearing()) : null);
        // The raw fix doubles as the matched location, with no map matching; Mapbox snaps it to
        // the road network.
        LocationMatcherResult matched = new LocationMatcherResult(location, Collections.emptyList());
        for (LocationObserver observer : locationObservers) {
            observer.onNewRawLocation(location);
            observer.onNewLocationMatcherResult(matched);
        }
        if (!routes.isEmpty()) {
            RouteProgress progress = StraightLineRouter.progress(routes.get(0), location);
            for (RouteProgressObserver observer : routeProgressObservers) {
                observer.onRouteProgressChanged(progress);
            }
        }
    }
}
