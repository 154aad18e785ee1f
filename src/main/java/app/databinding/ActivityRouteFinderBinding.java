/*
 * Inflates the route finder layout and finds each view by id once, keeping them in final fields.
 * inflate is the only way to build it, since the constructor is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;
import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * The route finder screen (layout activity_route_finder); searchFrg is the search fragment's container.
 */
public final class ActivityRouteFinderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MapView mapView;
    public final AppCompatTextView currentLocationText;
    public final AppCompatTextView destinationText;
    public final AppCompatImageButton myLocationButton;
    public final AppCompatImageButton backButton;
    public final MaterialButton findRouteButton;
    public final MaterialButton startNavigationButton;
    public final FrameLayout searchFrg;
    public final LinearLayout searchLayout;
    public final LinearLayout navigationPanel;
    public final AppCompatTextView hintText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView distanceText;

    /**
     * Casting the inflated root throws ClassCastException unless the layout's root is a
     * ConstraintLayout; an id missing from the layout leaves its field null instead of failing.
     */
    private ActivityRouteFinderBinding(View v) {
        root = (ConstraintLayout) v;
        mapView = v.findViewById(R.id.routeMapView);
        currentLocationText = v.findViewById(R.id.currentLocationText);
        destinationText = v.findViewById(R.id.destinationText);
        myLocationButton = v.findViewById(R.id.routeMyLocationButton);
        backButton = v.findViewById(R.id.routeBackButton);
        findRouteButton = v.findViewById(R.id.findRouteButton);
        startNavigationButton = v.findViewById(R.id.startNavigationButton);
        // The field is named searchFrg, but the view's id is containerFragment.
        searchFrg = v.findViewById(R.id.containerFragment);
        searchLayout = v.findViewById(R.id.routeSearchLayout);
        navigationPanel = v.findViewById(R.id.routeNavigationPanel);
        hintText = v.findViewById(R.id.routeHintText);
        durationText = v.findViewById(R.id.routeDurationText);
        distanceText = v.findViewById(R.id.routeDistanceText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityRouteFinderBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height attributes are not applied
        // at inflation.
        return new ActivityRouteFinderBinding(inflater.inflate(R.layout.activity_route_finder, null, false));
    }
}
