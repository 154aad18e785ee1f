// Stands in for Play services location's DeviceOrientation (play-services-location is not on the
// class path): the device's heading in degrees and its accuracy.
package com.google.android.gms.location;

public final class DeviceOrientation {
    private final float headingDegrees;
    private final float headingErrorDegrees;

    public DeviceOrientation(float headingDegrees, float headingErrorDegrees) {
        this.headingDegrees = headingDegrees;
        this.headingErrorDegrees = headingErrorDegrees;
    }

    public float getHeadingDegrees() {
        return headingDegrees;
    }

    public float getHeadingErrorDegrees() {
        return headingErrorDegrees;
    }
}
