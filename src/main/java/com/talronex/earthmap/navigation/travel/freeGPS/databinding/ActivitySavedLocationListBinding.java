/*
 * Keeps direct references to the saved-locations screen's views so callers reach them without
 * findViewById; rootView is the ConstraintLayout at the top of the layout.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_saved_location_list; app.savedlocation.SavedLocationListBindingInflater
 * builds it.
 */
public final class ActivitySavedLocationListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton back;
    public final AppCompatImageButton createNewLocation;
    public final LinearLayout emptyView;
    public final ConstraintLayout evParent;
    public final RecyclerView rvSavedLocations;

    /**
     * Public, so whoever builds it must pass every view in this order; nothing here checks for
     * null.
     */
    public ActivitySavedLocationListBinding(ConstraintLayout rootView, AppCompatImageButton back, AppCompatImageButton createNewLocation, LinearLayout emptyView, ConstraintLayout evParent, RecyclerView rvSavedLocations) {
        this.rootView = rootView;
        this.back = back;
        this.createNewLocation = createNewLocation;
        this.emptyView = emptyView;
        this.evParent = evParent;
        this.rvSavedLocations = rvSavedLocations;
    }

    /**
     * Declared to return View, unlike the dialog bindings, which narrow getRoot to their
     * LinearLayout or FrameLayout type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
