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
    public MapScreenBinding(ConstraintLayout toolbarLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageButton backButton, AppCompatImageButton menuButton, AppCompatTextView statusView, ConstraintLayout contentLayout, MapView mapView, AppCompatImageButton zoomInButton, AppCompatImageButton zoomOutButton, FrameLayout overlayContainer, AppCompatImageView logoView, AppCompatImageButton locateButton, AppCompatImageButton settingsButton) {
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.statusView = statusView;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.overlayContainer = overlayContainer;
        this.logoView = logoView;
        this.locateButton = locateButton;
        this.settingsButton = settingsButton;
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
