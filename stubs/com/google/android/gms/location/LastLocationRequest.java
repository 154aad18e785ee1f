// Stands in for Play services location's LastLocationRequest (play-services-location is not on the
// class path): how old a last known location may be, in milliseconds.
package com.google.android.gms.location;

public final class LastLocationRequest {
    private final long maxUpdateAgeMillis;

    public LastLocationRequest(long maxUpdateAgeMillis) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    public long getMaxUpdateAgeMillis() {
        return maxUpdateAgeMillis;
    }
}
