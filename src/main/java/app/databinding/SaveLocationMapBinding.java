/*
 * Binds the pick-and-save map screen: back button and address bar, map, three map buttons, the
 * save button, an ad container with its nested loading strip, and the search container. inflate
 * builds the layout with no parent and resolves every view through find, which fails at once on a
 * missing id. AdLoadingBinding.bind wraps the nested strip. find is package-visible, so other
 * bindings in this package reuse it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;
import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * Binding for activity_save_location_map: the map on which a place is picked and saved.
 * bottomSheet hosts the address search.
 */
public final class SaveLocationMapBinding implements ViewBinding {
    public final ConstraintLayout evParent;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView addressText;
    public final MapView mapView;
    public final AppCompatImageButton mapStyleButton;
    public final AppCompatImageButton voiceButton;
    public final AppCompatImageButton myLocationButton;
    public final MaterialButton saveLocation;
    public final FrameLayout adContainer;
    /**
     * A nested binding rather than a view, so its root and text are reached as
     * adLoadingLayout.root and adLoadingLayout.loadingText.
     */
    public final AdLoadingBinding adLoadingLayout;
    public final FrameLayout bottomSheet;

    public SaveLocationMapBinding(ConstraintLayout evParent, AppCompatImageButton backButton, AppCompatTextView addressText, MapView mapView, AppCompatImageButton mapStyleButton, AppCompatImageButton voiceButton, AppCompatImageButton myLocationButton, MaterialButton saveLocation, FrameLayout adContainer, AdLoadingBinding adLoadingLayout, FrameLayout bottomSheet) {
        this.evParent = evParent;
        this.backButton = backButton;
        this.addressText = addressText;
        this.mapView = mapView;
        this.mapStyleButton = mapStyleButton;
        this.voiceButton = voiceButton;
        this.myLocationButton = myLocationButton;
        this.saveLocation = saveLocation;
        this.adContainer = adContainer;
        this.adLoadingLayout = adLoadingLayout;
        this.bottomSheet = bottomSheet;
    }

    public static SaveLocationMapBinding inflate(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_save_location_map, null, false);
        // Views are matched to fields by argument position, not by id name. mapStyleButton comes
        // from mapZoomOut, voiceButton from txtVoice, myLocationButton from voiceZoom,
        // saveLocation from copyButton, adContainer from btnFeedback, and the loading strip from
        // feedbackDialog. Java evaluates arguments left to right, so the first missing id in that
        // order is the one reported.
        return new SaveLocationMapBinding((ConstraintLayout) v, (AppCompatImageButton) find(v, R.id.btnBack), (AppCompatTextView) find(v, R.id.addressText), (MapView) find(v, R.id.mapView), (AppCompatImageButton) find(v, R.id.mapZoomOut), (AppCompatImageButton) find(v, R.id.txtVoice), (AppCompatImageButton) find(v, R.id.voiceZoom), (MaterialButton) find(v, R.id.copyButton), (FrameLayout) find(v, R.id.btnFeedback), AdLoadingBinding.bind(find(v, R.id.feedbackDialog)), (FrameLayout) find(v, R.id.searchFrg));
    }

    /**
     * Returns the view with this id anywhere in root's tree, root itself included, or throws
     * NullPointerException naming the resource. The caller's cast then checks the type and throws
     * ClassCastException if it differs.
     */
    static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return evParent;
    }
}
