// Stand-in for the Mapbox Java SDK RouteLeg (com.mapbox.api.directions.v5.models): the route between two waypoints.
package com.mapbox.api.directions.v5.models;

import java.util.List;

public final class RouteLeg {
    private final double distance;
    private final double duration;
    private final List<LegStep> steps;

    public RouteLeg(double distance, double duration, List<LegStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public double distance() {
        return distance;
    }

    public double duration() {
        return duration;
    }

    public List<LegStep> steps() {
        return steps;
    }
}
