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
    public MapControlsBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatImageButton appCompatImageButton, MaterialButton materialButton, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout2, MapView mapView, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, MaterialButton materialButton2, AppCompatImageButton appCompatImageButton4, AppCompatImageButton appCompatImageButton5) {
        this.toolbarLayout = constraintLayout;
        this.titleView = appCompatTextView;
        this.backButton = appCompatImageButton;
        this.primaryButton = materialButton;
        this.subtitleView = appCompatTextView2;
        this.statusView = appCompatTextView3;
        this.contentLayout = constraintLayout2;
        this.mapView = mapView;
        this.zoomInButton = appCompatImageButton2;
        this.zoomOutButton = appCompatImageButton3;
        this.secondaryButton = materialButton2;
        this.locateButton = appCompatImageButton4;
        this.settingsButton = appCompatImageButton5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.toolbarLayout;
    }
}
