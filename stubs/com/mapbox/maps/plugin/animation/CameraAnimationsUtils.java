// Stand-in for the Mapbox Maps SDK camera plugin accessor (com.mapbox.maps.plugin.animation): the camera plugin of a MapView.
package com.mapbox.maps.plugin.animation;

import androidx.annotation.NonNull;

import com.mapbox.maps.MapView;

public final class CameraAnimationsUtils {
    private CameraAnimationsUtils() {
    }

    @NonNull
    public static CameraAnimationsPlugin getCamera(@NonNull MapView mapView) {
        return mapView.getPlugin("camera", () -> new CameraAnimationsPlugin(mapView.getMapboxMap()));
    }
}
