// Stands in for Play services location's LocationSettingsRequest (play-services-location is not on
// the class path): the location requests whose settings are checked, and whether BLE is needed.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest implements Parcelable {
    private final List<LocationRequest> requests;
    private final boolean needBle;

    public LocationSettingsRequest(List<LocationRequest> requests, boolean needBle) {
        this.requests = new ArrayList<>(requests);
        this.needBle = needBle;
    }

    public List<LocationRequest> getLocationRequests() {
        return requests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the request count and the BLE flag, not the requests themselves, unlike the
        // SDK's parceled form.
        parcel.writeInt(requests.size());
        parcel.writeByte(needBle ? (byte) 1 : (byte) 0);
    }
}
