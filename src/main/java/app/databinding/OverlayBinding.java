/*
 * One binding class for two map layouts, each with its own inflate method and constructor: the
 * famous-place map (value 0) and turn-by-turn navigation (value 1). A third constructor sets value
 * 2 and takes only text views and image buttons. Fields are filled by position, so the same field
 * holds a different widget type for each value, and getRoot returns root in every case.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mapbox.maps.MapView;
import com.talronex.earthmap.navigation.travel.freeGPS.R;

public final class OverlayBinding implements ViewBinding {
    public final View actionButton;
    public final AppCompatImageButton closeButton;
    /**
     * Typed Object because it holds an AdLoadingBinding in one layout and a view in the others;
     * callers must cast by value.
     */
    public final Object infoView;
    public final View mapView;
    public final View sheetView;
    public final AppCompatTextView titleView;
    /**
     * The constructor that ran sets it to 0, 1 or 2, and it tells callers how to cast the View and
     * Object fields.
     */
    public final int value;

    /**
     * Value-2 form: every non-root view is an AppCompatTextView except closeButton and sheetView,
     * which are image buttons.
     */
    public OverlayBinding(ConstraintLayout root, AppCompatTextView titleView, AppCompatTextView actionButton, AppCompatImageButton closeButton, AppCompatTextView infoView, AppCompatImageButton sheetView, AppCompatTextView mapView) {
        this.value = 2;
        this.root = root;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.infoView = infoView;
        this.sheetView = sheetView;
        this.mapView = mapView;
    }

    public final ConstraintLayout root;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Every branch returns the same field, so value never changes the root.
        switch (this.value) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Value-0 form: infoView holds a nested AdLoadingBinding and actionButton a FrameLayout.
     */
    public OverlayBinding(ConstraintLayout root, AppCompatImageButton closeButton, FrameLayout actionButton, AdLoadingBinding infoView, MapView mapView, AppCompatImageButton sheetView, AppCompatTextView titleView) {
        this.value = 0;
        this.root = root;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.infoView = infoView;
        this.mapView = mapView;
        this.sheetView = sheetView;
        this.titleView = titleView;
    }

    /** The famous-place map layout, in the value-0 form: actionButton holds the banner, sheetView is the 2D/3D toggle. */
    public static OverlayBinding inflate(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_dalle_tro_map, null, false);
        // Lookups go through SaveLocationMapBinding.find, and the feedbackDialog view is wrapped
        // by AdLoadingBinding.bind before it is stored as infoView.
        return new OverlayBinding((ConstraintLayout) v, (AppCompatImageButton) SaveLocationMapBinding.find(v, R.id.btnBack),
                (FrameLayout) SaveLocationMapBinding.find(v, R.id.btnFeedback), AdLoadingBinding.bind(SaveLocationMapBinding.find(v, R.id.feedbackDialog)),
                (MapView) SaveLocationMapBinding.find(v, R.id.mapView), (AppCompatImageButton) SaveLocationMapBinding.find(v, R.id.txtVoice),
                (AppCompatTextView) SaveLocationMapBinding.find(v, R.id.main_title));
    }

    /** The turn-by-turn navigation layout, in the value-1 form. */
    public static OverlayBinding inflateNavigation(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_navigation_map, null, false);
        // Plain findViewById with no null check is used here, unlike the value-0 path, so a
        // missing ID leaves that field null.
        return new OverlayBinding((ConstraintLayout) v, (AppCompatTextView) v.findViewById(R.id.navDistanceText),
                (AppCompatTextView) v.findViewById(R.id.navHintText), (MapView) v.findViewById(R.id.navMapView),
                (AppCompatImageButton) v.findViewById(R.id.navRecenterButton), (AppCompatTextView) v.findViewById(R.id.navDurationText),
                (AppCompatImageView) v.findViewById(R.id.navHintImage));
    }

    /**
     * Value-1 form, filled by position: for example, navHintText goes to sheetView,
     * navDurationText to actionButton and navHintImage to infoView.
     */
    public OverlayBinding(ConstraintLayout root, AppCompatTextView titleView, AppCompatTextView sheetView, MapView mapView, AppCompatImageButton closeButton, AppCompatTextView actionButton, AppCompatImageView infoView) {
        this.value = 1;
        this.root = root;
        this.titleView = titleView;
        this.sheetView = sheetView;
        this.mapView = mapView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.infoView = infoView;
    }
}
