// Stand-in for the Mapbox Java SDK LegStep (com.mapbox.api.directions.v5.models): one maneuver and the way after it.
package com.mapbox.api.directions.v5.models;

import androidx.annotation.Nullable;

import java.util.List;

public final class LegStep {
    private final double distance;
    private final double duration;
    private final StepManeuver maneuver;
    private final List<VoiceInstructions> voiceInstructions;

    public LegStep(double distance, double duration, StepManeuver maneuver, @Nullable List<VoiceInstructions> voiceInstructions) {
        this.distance = distance;
        this.duration = duration;
        this.maneuver = maneuver;
        this.voiceInstructions = voiceInstructions;
    }

    public double distance() {
        return distance;
    }

    public double duration() {
        return duration;
    }

    public StepManeuver maneuver() {
        return maneuver;
    }

    /** Null when the request did not ask for voice instructions. */
    @Nullable
    public List<VoiceInstructions> voiceInstructions() {
        return voiceInstructions;
    }
}
