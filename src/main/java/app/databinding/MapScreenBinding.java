/*
 * Stores the views of a map screen with address, area and perimeter readouts plus undo, voice,
 * zoom, style, location and search controls. Every view comes in through the constructor and is
 * assigned to the field of the same name, and getRoot returns toolbarLayout.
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

public final class MapScreenBinding implements ViewBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton voiceButton;
    /**
     * Unlike the other controls, zoomOutButton is typed as an AppCompatImageView, not an image
     * button.
     */
    public final AppCompatImageView zoomOutButton;
    public final MapView mapView;
    public final FrameLayout searchFrg;
    public final AppCompatImageButton myLocationButton;
    public final AppCompatTextView perimeterText;
    public final AppCompatImageButton zoomInButton;
    public final AppCompatImageButton mapStyleButton;
    public final AppCompatTextView addressText;
    public final AppCompatTextView areaText;
    public final AppCompatImageButton undoButton;
    public final ConstraintLayout contentLayout;

    /**
     * addressText, areaText and perimeterText are all AppCompatTextView, so swapped arguments
     * compile and bind the wrong readout.
     */
    public MapScreenBinding(ConstraintLayout toolbarLayout, AppCompatTextView addressText, AppCompatTextView areaText, AppCompatImageButton backButton, AppCompatImageButton undoButton, AppCompatTextView perimeterText, ConstraintLayout contentLayout, MapView mapView, AppCompatImageButton zoomInButton, AppCompatImageButton mapStyleButton, FrameLayout searchFrg, AppCompatImageView zoomOutButton, AppCompatImageButton voiceButton, AppCompatImageButton myLocationButton) {
        this.toolbarLayout = toolbarLayout;
        this.addressText = addressText;
        this.areaText = areaText;
        this.backButton = backButton;
        this.undoButton = undoButton;
        this.perimeterText = perimeterText;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.zoomInButton = zoomInButton;
        this.mapStyleButton = mapStyleButton;
        this.searchFrg = searchFrg;
        this.zoomOutButton = zoomOutButton;
        this.voiceButton = voiceButton;
        this.myLocationButton = myLocationButton;
    }

    /**
     * The first constructor argument, which getRoot returns.
     */
    public final ConstraintLayout toolbarLayout;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.toolbarLayout;
    }
}
