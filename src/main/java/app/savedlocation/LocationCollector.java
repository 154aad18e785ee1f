/*
 * Flow collector that moves SaveLocationMapActivity's map on each emission. Id 0 takes Address
 * values and moves to their coordinates; any other id takes Location values and calls
 * moveToCurrentLocation. emit returns Unit without suspending, so collection goes on at once.
 */
package app.savedlocation;

import android.location.Address;
import android.location.Location;

import com.mapbox.geojson.Point;
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationCollector implements FlowCollector {
    public final int classId;
    public final SaveLocationMapActivity activity;

    public LocationCollector(SaveLocationMapActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, final Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Address address = (Address) value;
                // A null address is ignored and the map stays where it is.
                if (address != null) {
                    // fromLngLat takes longitude first, so latitude 48.85 with longitude 2.35
                    // becomes the point (2.35, 48.85).
                    SaveLocationMapActivity.moveToPoint(activity, Point.fromLngLat(address.getLongitude(), address.getLatitude()));
                }
                return unit;
            default:
                // The emitted location is not read; each emission only triggers moveToCurrentLocation.
                Location location = (Location) value;
                activity.moveToCurrentLocation();
                return unit;
        }
    }
}
