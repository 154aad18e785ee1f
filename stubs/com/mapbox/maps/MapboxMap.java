// Stand-in for the Mapbox Maps SDK MapboxMap (com.mapbox.maps): keeps the camera, the loaded style and the
// map-click listeners of a MapView; camera changes and style loads take effect at once, nothing is drawn.
package com.mapbox.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {
    private static final double MAX_ZOOM = 22.0;
    private static final double MAX_PITCH = 85.0;

    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), new EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0);
    private Style style;
    private final List<CameraChangedCoalescedCallback> cameraChangedCallbacks = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();

    @NonNull
    public CameraState getCameraState() {
        return cameraState;
    }

    /** Applies the options that are set (zoom 0..22, pitch 0..85, bearing 0..360) and tells the camera listeners. */
    public void setCamera(@NonNull CameraOptions options) {
        CameraState old = cameraState;
        Point center = options.getCenter() != null ? options.getCenter() : old.getCenter();
        EdgeInsets padding = options.getPadding() != null ? options.getPadding() : old.getPadding();
        double zoom = options.getZoom() != null ? Math.max(0.0, Math.min(MAX_ZOOM, options.getZoom())) : old.getZoom();
        double bearing = options.getBearing() != null ? ((options.getBearing() % 360.0) + 360.0) % 360.0 : old.getBearing();
        double pitch = options.getPitch() != null ? Math.max(0.0, Math.min(MAX_PITCH, options.getPitch())) : old.getPitch();
        cameraState = new CameraState(center, padding, zoom, bearing, pitch);
        // Every setCamera call sends one event to the callbacks before it returns, unlike the SDK,
        // which coalesces camera changes and sends at most one such event per frame.
        CameraChangedCoalesced event = new CameraChangedCoalesced(cameraState, System.currentTimeMillis());
        for (CameraChangedCoalescedCallback callback : cameraChangedCallbacks) {
            callback.run(event);
        }
    }

    @NonNull
    public Cancelable subscribeCameraChangedCoalesced(@NonNull CameraChangedCoalescedCallback callback) {
        cameraChangedCallbacks.add(callback);
        return () -> cameraChangedCallbacks.remove(callback);
    }

    public void loadStyle(@NonNull String style) {
        loadStyle(style, null);
    }

    /** Replaces the style by an empty one with this URI (no runtime sources, layers or images) and calls back at once. */
    public void loadStyle(@NonNull String style, @Nullable Style.OnStyleLoaded onStyleLoaded) {
        this.style = new Style(style);
        if (onStyleLoaded != null) {
            onStyleLoaded.onStyleLoaded(this.style);
        }
    }

    public void loadStyleUri(@NonNull String styleUri, @NonNull Style.OnStyleLoaded onStyleLoaded) {
        loadStyle(styleUri, onStyleLoaded);
    }

    /** The loaded style, or null before the first loadStyle. */
    @Nullable
    public Style getStyleDeprecated() {
        return style;
    }

    /** The listeners added by addOnMapClickListener, in the order they were added. */
    @NonNull
    public List<OnMapClickListener> getMapClickListeners() {
        return mapClickListeners;
    }

    /** Clicks the map at point: the click listeners are called in order until one returns true. */
    public boolean performClick(@NonNull Point point) {
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(point)) {
                return true;
            }
        }
        return false;
    }
}
