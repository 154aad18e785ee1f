/*
 * Rebuilds AppBarSavedState from a parcel, with or without a class loader, and allocates arrays
 * for it.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import app.appbar.AppBarSavedState;

/**
 * Parcelable creator of the saved states; kind 3 is the app bar's.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<AppBarSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public AppBarSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new AppBarSavedState(parcel, classLoader);
    }

    @Override
    public AppBarSavedState createFromParcel(Parcel parcel) {
        // The loader-less call reuses the same constructor with a null loader.
        return new AppBarSavedState(parcel, null);
    }

    @Override
    public AppBarSavedState[] newArray(int size) {
        // A new array of the requested length, with every slot null.
        return new AppBarSavedState[size];
    }
}
