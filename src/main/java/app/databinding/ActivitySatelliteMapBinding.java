/*
 * Holds the satellite map screen's views in final fields, filled once by the constructor from
 * views already found; getRoot returns rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mapbox.maps.MapView;

/**
 * Binding for activity_satellite_map; app.satellitemap.ui.SatelliteMapBindingInflater builds it.
 */
public final class ActivitySatelliteMapBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView addressText;
    public final AppCompatImageButton backButton;
    public final FrameLayout adContainer;
    /**
     * A nested binding rather than a view, so its own views are reached through it.
     */
    public final AdLoadingBinding adLoadingLayout;
    /**
     * A second ConstraintLayout, distinct from rootLayout, which is what getRoot returns.
     */
    public final ConstraintLayout evParent;
    public final MapView mapView;
    public final AppCompatImageButton zoomInButton;
    public final AppCompatImageButton zoomOutButton;
    public final FrameLayout searchFrg;
    /**
     * Typed as an ImageView, unlike the zoom, voice, back and location controls, which are image
     * buttons.
     */
    public final AppCompatImageView mapStyleButton;
    public final AppCompatImageButton voiceButton;
    public final AppCompatImageButton myLocationButton;

    /**
     * Only assigns; arguments must follow the field order, and swapped views of the same type,
     * such as the two zoom buttons, would still compile.
     */
    public ActivitySatelliteMapBinding(ConstraintLayout rootLayout, AppCompatTextView addressText, AppCompatImageButton backButton, FrameLayout adContainer, AdLoadingBinding adLoadingLayout, ConstraintLayout evParent, MapView mapView, AppCompatImageButton zoomInButton, AppCompatImageButton zoomOutButton, FrameLayout searchFrg, AppCompatImageView mapStyleButton, AppCompatImageButton voiceButton, AppCompatImageButton myLocationButton) {
        this.rootLayout = rootLayout;
        this.addressText = addressText;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.adLoadingLayout = adLoadingLayout;
        this.evParent = evParent;
        this.mapView = mapView;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.searchFrg = searchFrg;
        this.mapStyleButton = mapStyleButton;
        this.voiceButton = voiceButton;
        this.myLocationButton = myLocationButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
