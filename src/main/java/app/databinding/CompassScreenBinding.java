/*
 * Binds the compass screen layout. inflate creates it without a parent, resolves seven required
 * child views through find and passes them, together with the root, to the constructor. find
 * throws NullPointerException with the resource name of the first missing ID. getRoot returns the
 * inflated root, stored in contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.talronex.earthmap.navigation.travel.freeGPS.R;
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassView;

public final class CompassScreenBinding implements ViewBinding {
    public final MaterialTextView latitudeText;
    public final FrameLayout containerLayout;
    public final MaterialTextView longitudeText;
    public final AppCompatImageButton exitButton;
    public final CompassView gaugeView;
    public final MaterialTextView addressText;
    /**
     * An inner ConstraintLayout, separate from the root held in contentLayout.
     */
    public final ConstraintLayout compassLayout;

    /**
     * Same-typed parameters are told apart only by position: the first MaterialTextView is
     * addressText, then latitudeText, then longitudeText.
     */
    public CompassScreenBinding(ConstraintLayout contentLayout, MaterialTextView addressText, AppCompatImageButton exitButton, CompassView gaugeView, MaterialTextView latitudeText, MaterialTextView longitudeText, ConstraintLayout compassLayout, FrameLayout containerLayout) {
        this.contentLayout = contentLayout;
        this.addressText = addressText;
        this.exitButton = exitButton;
        this.gaugeView = gaugeView;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.compassLayout = compassLayout;
        this.containerLayout = containerLayout;
    }

    /**
     * The inflated root that getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    public static CompassScreenBinding inflate(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_compass, null, false);
        // IDs map to fields by position only: headingText fills addressText, bearingText fills
        // latitudeText and distanceText fills longitudeText.
        return new CompassScreenBinding((ConstraintLayout) v, (MaterialTextView) find(v, R.id.headingText), (AppCompatImageButton) find(v, R.id.exitButton), (CompassView) find(v, R.id.gaugeView), (MaterialTextView) find(v, R.id.bearingText), (MaterialTextView) find(v, R.id.distanceText), (ConstraintLayout) find(v, R.id.compassLayout), (FrameLayout) find(v, R.id.containerLayout));
    }

    /**
     * getResourceName turns the numeric ID into a readable name for the exception message.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.contentLayout;
    }
}
