// Stand-in for the Mapbox Java SDK Bearing (com.mapbox.api.directions.v5.models): a heading and its tolerance.
package com.mapbox.api.directions.v5.models;

public final class Bearing {
    private final double angle;
    private final double degrees;

    private Bearing(double angle, double degrees) {
        this.angle = angle;
        this.degrees = degrees;
    }

    public static Builder builder() {
        return new Builder();
    }

    public double angle() {
        return angle;
    }

    public double degrees() {
        return degrees;
    }

    public static final class Builder {
        private double angle;
        private double degrees;

        public Builder angle(double angle) {
            this.angle = angle;
            return this;
        }

        public Builder degrees(double degrees) {
            this.degrees = degrees;
            return this;
        }

        /**
         * Unset angle or degrees stay 0.0 here; the SDK builder throws instead.
         */
        public Bearing build() {
            return new Bearing(angle, degrees);
        }
    }
}
