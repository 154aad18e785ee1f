// Stand-in for the Mapbox Java SDK DirectionsRoute (com.mapbox.api.directions.v5.models): one route of a response.
package com.mapbox.api.directions.v5.models;

import java.util.List;

public final class DirectionsRoute {
    private final double distance;
    private final double duration;
    private final String geometry;
    private final List<RouteLeg> legs;

    /** distance in metres, duration in seconds, geometry as a polyline6 string. */
    public DirectionsRoute(double distance, double duration, String geometry, List<RouteLeg> legs) {
        this.distance = distance;
        this.duration = duration;
        this.geometry = geometry;
        this.legs = legs;
    }

    public double distance() {
        return distance;
    }

    public double duration() {
        return duration;
    }

    public String geometry() {
        return geometry;
    }

    public List<RouteLeg> legs() {
        return legs;
    }
}
