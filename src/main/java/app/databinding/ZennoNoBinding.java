/*
 * Binds the 3D city map screen: back button, address text, voice and location buttons, map and
 * search container. inflate builds the layout without a parent and resolves each view through
 * SaveLocationMapBinding.find, so a missing id fails at once with the id's name. getRoot returns
 * the top layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mapbox.maps.MapView;
import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * Binding for the 3D city map (activity_zenno_no); searchFrg hosts the address search, as on the other map screens.
 */
public final class ZennoNoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView addressText;
    public final AppCompatImageButton voiceButton;
    public final AppCompatImageButton myLocationButton;
    public final MapView mapView;
    public final FrameLayout searchFrg;

    public ZennoNoBinding(ConstraintLayout root, AppCompatImageButton backButton, AppCompatTextView addressText, AppCompatImageButton voiceButton, AppCompatImageButton myLocationButton, MapView mapView, FrameLayout searchFrg) {
        this.root = root;
        this.backButton = backButton;
        this.addressText = addressText;
        this.voiceButton = voiceButton;
        this.myLocationButton = myLocationButton;
        this.mapView = mapView;
        this.searchFrg = searchFrg;
    }

    /**
     * Shares id names with the save-location screen. Resource ids are global, so the same id can
     * name views in both layouts, and find resolves it within this tree only.
     */
    public static ZennoNoBinding inflate(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_zenno_no, null, false);
        // Fields follow argument position, as in SaveLocationMapBinding: voiceButton comes from
        // txtVoice and myLocationButton from voiceZoom. Each cast throws ClassCastException if the
        // view found there has a different type.
        return new ZennoNoBinding((ConstraintLayout) v, (AppCompatImageButton) SaveLocationMapBinding.find(v, R.id.btnBack), (AppCompatTextView) SaveLocationMapBinding.find(v, R.id.addressText), (AppCompatImageButton) SaveLocationMapBinding.find(v, R.id.txtVoice), (AppCompatImageButton) SaveLocationMapBinding.find(v, R.id.voiceZoom), (MapView) SaveLocationMapBinding.find(v, R.id.mapView), (FrameLayout) SaveLocationMapBinding.find(v, R.id.searchFrg));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
