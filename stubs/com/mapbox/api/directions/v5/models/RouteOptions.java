// Stand-in for the Mapbox Java SDK RouteOptions (com.mapbox.api.directions.v5.models): a route request.
package com.mapbox.api.directions.v5.models;

import androidx.annotation.Nullable;

import com.mapbox.geojson.Point;

import java.util.Collections;
import java.util.List;

public final class RouteOptions {
    private final String profile;
    private final List<Point> coordinates;
    private final List<Bearing> bearings;
    private final List<Integer> layers;
    private final Boolean steps;
    private final Boolean voiceInstructions;
    private final String language;
    private final String voiceUnits;

    private RouteOptions(Builder builder) {
        profile = builder.profile;
        coordinates = builder.coordinates;
        bearings = builder.bearings;
        layers = builder.layers;
        steps = builder.steps;
        voiceInstructions = builder.voiceInstructions;
        language = builder.language;
        voiceUnits = builder.voiceUnits;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String profile() {
        return profile;
    }

    public List<Point> coordinatesList() {
        return coordinates;
    }

    @Nullable
    public List<Bearing> bearingsList() {
        return bearings;
    }

    @Nullable
    public List<Integer> layersList() {
        return layers;
    }

    @Nullable
    public Boolean steps() {
        return steps;
    }

    @Nullable
    public Boolean voiceInstructions() {
        return voiceInstructions;
    }

    @Nullable
    public String language() {
        return language;
    }

    @Nullable
    public String voiceUnits() {
        return voiceUnits;
    }

    public static final class Builder {
        private String profile;
        private List<Point> coordinates = Collections.emptyList();
        private List<Bearing> bearings;
        private List<Integer> layers;
        private Boolean steps;
        private Boolean voiceInstructions;
        private String language;
        private String voiceUnits;

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder coordinatesList(List<Point> coordinates) {
            this.coordinates = coordinates;
            return this;
        }

        public Builder bearingsList(@Nullable List<Bearing> bearings) {
            this.bearings = bearings;
            return this;
        }

        public Builder layersList(@Nullable List<Integer> layers) {
            this.layers = layers;
            return this;
        }

        public Builder steps(@Nullable Boolean steps) {
            this.steps = steps;
            return this;
        }

        public Builder voiceInstructions(@Nullable Boolean voiceInstructions) {
            this.voiceInstructions = voiceInstructions;
            return this;
        }

        public Builder language(@Nullable String language) {
            this.language = language;
            return this;
        }

        public Builder voiceUnits(@Nullable String voiceUnits) {
            this.voiceUnits = voiceUnits;
            return this;
        }

        /**
         * This stub builds with a null profile and an empty coordinate list when they are not set,
         * unlike the SDK, whose builder throws when profile or coordinates are missing.
         */
        public RouteOptions build() {
            return new RouteOptions(this);
        }
    }
}
