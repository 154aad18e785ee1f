/*
 * Holds the views of a map screen with address and coordinate text, zoom, style, location, share
 * and copy controls. It only stores the views passed to its constructor. getRoot returns
 * toolbarLayout, the first argument, while contentLayout is a separate layout passed later.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;

public final class MapControlsBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton myLocationButton;
    public final MapView mapView;
    public final MaterialButton shareButton;
    public final MaterialButton copyButton;
    public final AppCompatImageButton zoomOutButton;
    public final AppCompatTextView longitudeText;
    public final AppCompatTextView latitudeText;
    public final AppCompatTextView addressText;
    /**
     * The view that getRoot returns.
     */
    public final ConstraintLayout toolbarLayout;
    public final AppCompatImageButton zoomInButton;
    public final AppCompatImageButton mapStyleButton;
    public final ConstraintLayout contentLayout;

    /**
     * Many parameters share a type: three AppCompatTextView, five AppCompatImageButton and two
     * MaterialButton. Order alone decides which field each view lands in, and swapped arguments
     * still compile.
     */
    public MapControlsBinding(ConstraintLayout toolbarLayout, AppCompatTextView addressText, AppCompatImageButton backButton, MaterialButton shareButton, AppCompatTextView latitudeText, AppCompatTextView longitudeText, ConstraintLayout contentLayout, MapView mapView, AppCompatImageButton zoomInButton, AppCompatImageButton mapStyleButton, MaterialButton copyButton, AppCompatImageButton myLocationButton, AppCompatImageButton zoomOutButton) {
        this.toolbarLayout = toolbarLayout;
        this.addressText = addressText;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.zoomInButton = zoomInButton;
        this.mapStyleButton = mapStyleButton;
        this.copyButton = copyButton;
        this.myLocationButton = myLocationButton;
        this.zoomOutButton = zoomOutButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the constructor's first argument rather than contentLayout.
        return this.toolbarLayout;
    }
}
