/*
 * Holds direct references to the address finder's views so the activity reaches them without
 * repeated lookups. The fields are final and set once by the constructor; getRoot hands back root
 * as the view the screen displays.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;

/**
 * Binding for the address finder (activity_brime_tix_map); app.brimetix.BrimeTixMapBindingInflater
 * builds it. languageButton opens the language prompt and voiceButton starts voice search.
 */
public final class ActivityBrimeTixMapBinding implements ViewBinding {
    /**
     * root and rootLayout are both ConstraintLayouts; only root is returned by getRoot.
     */
    public final ConstraintLayout root;
    public final AppCompatTextView addressText;
    public final AppCompatImageButton backButton;
    /**
     * shareButton and copyButton are MaterialButtons, unlike the image buttons around them.
     */
    public final MaterialButton shareButton;
    public final AppCompatImageButton voiceButton;
    public final AppCompatTextView latitudeText;
    public final AppCompatTextView longitudeText;
    public final ConstraintLayout rootLayout;
    public final MapView mapView;
    public final AppCompatImageButton myLocationButton;
    public final AppCompatImageButton styleButton;
    public final AppCompatTextView addressLabel;
    public final FrameLayout searchFrg;
    public final MaterialButton copyButton;
    public final AppCompatImageView languageButton;

    /**
     * Stores the views only; the caller must already have found them in the inflated layout and
     * pass them in this exact order, since several share a type and a swap still compiles.
     */
    public ActivityBrimeTixMapBinding(ConstraintLayout root, AppCompatTextView addressText, AppCompatImageButton backButton, MaterialButton shareButton, AppCompatImageButton voiceButton, AppCompatTextView latitudeText, AppCompatTextView longitudeText, ConstraintLayout rootLayout, MapView mapView, AppCompatImageButton myLocationButton, AppCompatImageButton styleButton, AppCompatTextView addressLabel, FrameLayout searchFrg, MaterialButton copyButton, AppCompatImageView languageButton) {
        this.root = root;
        this.addressText = addressText;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.voiceButton = voiceButton;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.rootLayout = rootLayout;
        this.mapView = mapView;
        this.myLocationButton = myLocationButton;
        this.styleButton = styleButton;
        this.addressLabel = addressLabel;
        this.searchFrg = searchFrg;
        this.copyButton = copyButton;
        this.languageButton = languageButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
