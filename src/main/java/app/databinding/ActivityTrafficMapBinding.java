/*
 * Holds the traffic map screen's views in final fields, set once by the constructor from views
 * already found; getRoot returns rootLayout. Besides the map controls and an ad area, it carries
 * four legend swatches and a traffic button.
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
 * Binding for activity_traffic_map; trafficmap.ActivityTrafficMapInflater builds it. The four
 * legend swatches are the colour keys of the traffic style.
 */
public final class ActivityTrafficMapBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView addressText;
    public final AppCompatImageButton backButton;
    public final FrameLayout adContainer;
    /**
     * The legend swatches are plain Views, so only View methods such as setBackgroundColor apply
     * without a cast.
     */
    public final View legendLow;
    /**
     * A nested binding rather than a view; its views are reached through it.
     */
    public final AdLoadingBinding adLoadingLayout;
    /**
     * A second ConstraintLayout, separate from the root that getRoot returns.
     */
    public final ConstraintLayout contentLayout;
    public final MapView mapView;
    public final AppCompatImageButton zoomInButton;
    public final View legendModerate;
    public final FrameLayout searchFrg;
    public final View legendHeavy;
    public final View legendSevere;
    public final AppCompatImageButton zoomOutButton;
    /**
     * An ImageView, not an image button like the zoom, voice and location controls.
     */
    public final AppCompatImageView trafficButton;
    public final AppCompatImageButton voiceButton;
    public final AppCompatImageButton myLocationButton;

    /**
     * Only assigns. The four legend Views share one type and sit apart in the list, so a mixed-up
     * argument order still compiles but binds the wrong swatch to a field; the same holds for the
     * zoom buttons.
     */
    public ActivityTrafficMapBinding(ConstraintLayout rootLayout, AppCompatTextView addressText, AppCompatImageButton backButton, FrameLayout adContainer, View legendLow, AdLoadingBinding adLoadingLayout, ConstraintLayout contentLayout, MapView mapView, AppCompatImageButton zoomInButton, View legendModerate, FrameLayout searchFrg, View legendHeavy, View legendSevere, AppCompatImageButton zoomOutButton, AppCompatImageView trafficButton, AppCompatImageButton voiceButton, AppCompatImageButton myLocationButton) {
        this.rootLayout = rootLayout;
        this.addressText = addressText;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.legendLow = legendLow;
        this.adLoadingLayout = adLoadingLayout;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.zoomInButton = zoomInButton;
        this.legendModerate = legendModerate;
        this.searchFrg = searchFrg;
        this.legendHeavy = legendHeavy;
        this.legendSevere = legendSevere;
        this.zoomOutButton = zoomOutButton;
        this.trafficButton = trafficButton;
        this.voiceButton = voiceButton;
        this.myLocationButton = myLocationButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
