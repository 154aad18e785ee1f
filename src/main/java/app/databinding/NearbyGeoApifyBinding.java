/*
 * Holds the nearby results screen's views: its back button, title, result list, and the loading
 * and error layouts with their message. inflate builds the layout with no parent, finds each view
 * once by id and passes them to the constructor in field order. The screen then uses the fields
 * and shows the ConstraintLayout from getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * The nearby results screen (layout nearby_geo_apify): title, list, and the loading and error layouts.
 */
public final class NearbyGeoApifyBinding implements ViewBinding {
    public final ConstraintLayout mainLayout;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;
    public final LinearLayout loadingLayout;
    public final LinearLayout errorLayout;
    public final AppCompatTextView errorText;

    /**
     * Stores views in the order given. The two LinearLayout and two AppCompatTextView parameters
     * can be swapped without a compile error, so keep this order matched with inflate.
     */
    public NearbyGeoApifyBinding(ConstraintLayout mainLayout, AppCompatImageButton backButton, AppCompatTextView titleText,
            RecyclerView recyclerView, LinearLayout loadingLayout, LinearLayout errorLayout, AppCompatTextView errorText) {
        this.mainLayout = mainLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return mainLayout;
    }

    public static NearbyGeoApifyBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.nearby_geo_apify, null, false);
        // The root cast throws ClassCastException if the layout's top view is not a
        // ConstraintLayout. findViewById results are not checked, so a missing id gives a null
        // field rather than an error here.
        return new NearbyGeoApifyBinding((ConstraintLayout) root, root.findViewById(R.id.nearbyBackButton),
                root.findViewById(R.id.nearbyTitleText), root.findViewById(R.id.nearbyRecyclerView),
                root.findViewById(R.id.nearbyLoadingLayout), root.findViewById(R.id.nearbyErrorLayout),
                root.findViewById(R.id.nearbyErrorText));
    }
}
