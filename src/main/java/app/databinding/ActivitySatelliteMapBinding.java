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
 * Binding for activity_satellite_map; app.satellitemap.ui.ActivityBindingInflater builds it. The
 * button fields keep the names the screen reads them by: saveLocation zooms in, recentSearch zooms
 * out, cancelLocation starts voice search and mapMode switches the style.
 */
public final class ActivitySatelliteMapBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView addressText;
    public final AppCompatImageButton back;
    public final FrameLayout adContainer;
    public final AdLoadingBinding myLocationContainer;
    public final ConstraintLayout evParent;
    public final MapView mapView;
    public final AppCompatImageButton saveLocation;
    public final AppCompatImageButton recentSearch;
    public final FrameLayout searchFrg;
    public final AppCompatImageView mapMode;
    public final AppCompatImageButton cancelLocation;
    public final AppCompatImageButton moveToCurrentLocation;

    public ActivitySatelliteMapBinding(ConstraintLayout rootLayout, AppCompatTextView addressText, AppCompatImageButton back, FrameLayout adContainer, AdLoadingBinding myLocationContainer, ConstraintLayout evParent, MapView mapView, AppCompatImageButton saveLocation, AppCompatImageButton recentSearch, FrameLayout searchFrg, AppCompatImageView mapMode, AppCompatImageButton cancelLocation, AppCompatImageButton moveToCurrentLocation) {
        this.rootLayout = rootLayout;
        this.addressText = addressText;
        this.back = back;
        this.adContainer = adContainer;
        this.myLocationContainer = myLocationContainer;
        this.evParent = evParent;
        this.mapView = mapView;
        this.saveLocation = saveLocation;
        this.recentSearch = recentSearch;
        this.searchFrg = searchFrg;
        this.mapMode = mapMode;
        this.cancelLocation = cancelLocation;
        this.moveToCurrentLocation = moveToCurrentLocation;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
