// Stand-in for the Mapbox Java SDK VoiceInstructions (com.mapbox.api.directions.v5.models): a spoken announcement.
package com.mapbox.api.directions.v5.models;

public final class VoiceInstructions {
    private final double distanceAlongGeometry;
    private final String announcement;

    /** distanceAlongGeometry: metres before the end of the step at which the announcement is spoken. */
    public VoiceInstructions(double distanceAlongGeometry, String announcement) {
        this.distanceAlongGeometry = distanceAlongGeometry;
        this.announcement = announcement;
    }

    public double distanceAlongGeometry() {
        return distanceAlongGeometry;
    }

    public String announcement() {
        return announcement;
    }
}
