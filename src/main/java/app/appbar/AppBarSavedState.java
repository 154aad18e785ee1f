/*
 * Carries app-bar scroll state through a Parcel when view state is saved and restored. The
 * constructor reads the five fields right after the superclass state, in the same order that
 * writeToParcel writes them, so the two orders must always change together.
 */
package app.appbar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class AppBarSavedState extends AbsSavedState {
    public static final Parcelable.Creator<AppBarSavedState> CREATOR = new state.SavedStateCreator(3);
    public final boolean expanded;
    public final boolean hasCustomHeader;
    public final boolean liftOnScroll;
    public final float scrollFraction;
    public final int scrollOffset;

    public AppBarSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        this.liftOnScroll = parcel.readByte() != 0;
        this.expanded = parcel.readByte() != 0;
        this.scrollOffset = parcel.readInt();
        this.scrollFraction = parcel.readFloat();
        this.hasCustomHeader = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Superclass state goes first, so the super call in the reading constructor consumes it
        // before the custom fields are read.
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.liftOnScroll ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.scrollOffset);
        parcel.writeFloat(this.scrollFraction);
        parcel.writeByte(this.hasCustomHeader ? (byte) 1 : (byte) 0);
    }
}
