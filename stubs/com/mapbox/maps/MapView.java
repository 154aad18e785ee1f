// Stand-in for the Mapbox Maps SDK MapView (com.mapbox.maps): a plain view in a solid light blue-grey
// placeholder colour that keeps its MapboxMap and its plugins; no map is rendered.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class MapView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xFFB0BEC5;

    private final MapboxMap mapboxMap = new MapboxMap();
    private final Map<String, Object> plugins = new HashMap<>();

    public MapView(@NonNull Context context) {
        this(context, null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    @NonNull
    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** The plugin kept under id; create makes it the first time it is asked for. */
    @SuppressWarnings("unchecked")
    @NonNull
    public <T> T getPlugin(@NonNull String id, @NonNull Function0<? extends T> create) {
        Object plugin = plugins.get(id);
        if (plugin == null) {
            plugin = create.invoke();
            plugins.put(id, plugin);
        }
        return (T) plugin;
    }
}
