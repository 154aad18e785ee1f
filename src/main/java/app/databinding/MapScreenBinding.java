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
 * Holds the views of the map screen; getRoot returns toolbarLayout, the first constructor
 * argument.
 */
public final class MapScreenBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton locateButton;
    public final AppCompatImageView logoView;
    public final MapView mapView;
    public final FrameLayout overlayContainer;
    public final AppCompatImageButton settingsButton;
    public final AppCompatTextView statusView;
    public final AppCompatImageButton zoomInButton;
    public final AppCompatImageButton zoomOutButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageButton menuButton;
    public final ConstraintLayout contentLayout;

    /**
     * Arguments are matched by position only. Several share a type, with three text views and six
     * image buttons, so swapping two still compiles.
     */
    public MapScreenBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout2, MapView mapView, AppCompatImageButton appCompatImageButton3, AppCompatImageButton appCompatImageButton4, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageButton appCompatImageButton5, AppCompatImageButton appCompatImageButton6) {
        this.toolbarLayout = constraintLayout;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.backButton = appCompatImageButton;
        this.menuButton = appCompatImageButton2;
        this.statusView = appCompatTextView3;
        this.contentLayout = constraintLayout2;
        this.mapView = mapView;
        this.zoomInButton = appCompatImageButton3;
        this.zoomOutButton = appCompatImageButton4;
        this.overlayContainer = frameLayout;
        this.logoView = appCompatImageView;
        this.locateButton = appCompatImageButton5;
        this.settingsButton = appCompatImageButton6;
    }

    /**
     * Declared after the constructor, but final and assigned there like the other fields.
     */
    public final ConstraintLayout toolbarLayout;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.toolbarLayout;
    }
}
