package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;

/**
 * Binding for the map controls layout; toolbarLayout, the first constructor argument, is the root.
 */
public final class MapControlsBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton locateButton;
    public final MapView mapView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatImageButton settingsButton;
    public final AppCompatTextView statusView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final ConstraintLayout toolbarLayout;
    public final AppCompatImageButton zoomInButton;
    public final AppCompatImageButton zoomOutButton;
    public final ConstraintLayout contentLayout;

    /**
     * Arguments are positional. Two ConstraintLayouts, two MaterialButtons, three text views and
     * five image buttons share types, so their order must match the caller's.
     */
    public MapControlsBinding(ConstraintLayout toolbarLayout, AppCompatTextView titleView, AppCompatImageButton backButton, MaterialButton primaryButton, AppCompatTextView subtitleView, AppCompatTextView statusView, ConstraintLayout contentLayout, MapView mapView, AppCompatImageButton zoomInButton, AppCompatImageButton zoomOutButton, MaterialButton secondaryButton, AppCompatImageButton locateButton, AppCompatImageButton settingsButton) {
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.secondaryButton = secondaryButton;
        this.locateButton = locateButton;
        this.settingsButton = settingsButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.toolbarLayout;
    }
}
