// Stand-in for the Mapbox Java SDK StepManeuver (com.mapbox.api.directions.v5.models): where a step starts.
package com.mapbox.api.directions.v5.models;

import com.mapbox.geojson.Point;

public final class StepManeuver {
    private final Point location;

    public StepManeuver(Point location) {
        this.location = location;
    }

    public Point location() {
        return location;
    }
}
