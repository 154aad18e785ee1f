// Stands in for Play services location's DeviceOrientationListener (play-services-location is not
// on the class path): told each new device orientation.
package com.google.android.gms.location;

public interface DeviceOrientationListener {
    void onDeviceOrientationChanged(DeviceOrientation orientation);
}
