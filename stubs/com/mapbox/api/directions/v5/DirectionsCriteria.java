// Stand-in for the Mapbox Java SDK DirectionsCriteria (com.mapbox.api.directions.v5): request constants.
package com.mapbox.api.directions.v5;

public final class DirectionsCriteria {
    public static final String PROFILE_DRIVING = "driving";
    public static final String PROFILE_DRIVING_TRAFFIC = "driving-traffic";
    public static final String METRIC = "metric";
    public static final String IMPERIAL = "imperial";

    private DirectionsCriteria() {
    }
}
