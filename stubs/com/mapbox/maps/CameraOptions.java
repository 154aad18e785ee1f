// Stand-in for the Mapbox Maps SDK CameraOptions (com.mapbox.maps): a camera change, unset fields stay as they are.
package com.mapbox.maps;

import androidx.annotation.Nullable;

import com.mapbox.geojson.Point;

/**
 * Unlike the Mapbox CameraOptions, this stub has no anchor field or Builder.anchor, and no equals,
 * hashCode or toString, so two options with equal fields compare only by identity.
 */
public final class CameraOptions {
    private final Point center;
    private final EdgeInsets padding;
    private final Double zoom;
    private final Double bearing;
    private final Double pitch;

    private CameraOptions(Builder builder) {
        center = builder.center;
        padding = builder.padding;
        zoom = builder.zoom;
        bearing = builder.bearing;
        pitch = builder.pitch;
    }

    @Nullable
    public Point getCenter() {
        return center;
    }

    @Nullable
    public EdgeInsets getPadding() {
        return padding;
    }

    @Nullable
    public Double getZoom() {
        return zoom;
    }

    @Nullable
    public Double getBearing() {
        return bearing;
    }

    @Nullable
    public Double getPitch() {
        return pitch;
    }

    public static final class Builder {
        private Point center;
        private EdgeInsets padding;
        private Double zoom;
        private Double bearing;
        private Double pitch;

        public Builder center(@Nullable Point center) {
            this.center = center;
            return this;
        }

        public Builder padding(@Nullable EdgeInsets padding) {
            this.padding = padding;
            return this;
        }

        public Builder zoom(@Nullable Double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(@Nullable Double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder pitch(@Nullable Double pitch) {
            this.pitch = pitch;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(this);
        }
    }
}
