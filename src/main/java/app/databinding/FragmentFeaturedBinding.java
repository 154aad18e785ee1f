/*
 * Keeps the map-tools tab's six tile containers and three caption texts together, so the fragment
 * reaches them through fields. Views arrive already found through the constructor; the class does
 * no lookup, and getRoot returns rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The map-tools tab (layout 0x7f0d0059), built by MapToolsFragment.onCreateView: six tiles, three
 * of them with a marquee caption.
 */
public final class FragmentFeaturedBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout brimeTixButton;
    public final AppCompatTextView firstMarqueeText;
    public final LinearLayout dalleTroButton;
    public final AppCompatTextView secondMarqueeText;
    public final LinearLayout myLocationButton;
    public final LinearLayout savedLocationsButton;
    public final AppCompatTextView thirdMarqueeText;
    public final LinearLayout zennoNoButton;
    public final LinearLayout voiceNavigationButton;

    /**
     * Arguments are matched by position only. Several neighbouring parameters share the type
     * LinearLayout or AppCompatTextView, so swapping two of them, such as brimeTixButton and
     * dalleTroButton, still compiles and quietly wires the wrong tile. Nothing is checked for
     * null.
     */
    public FragmentFeaturedBinding(ConstraintLayout rootLayout, LinearLayout brimeTixButton,
            AppCompatTextView firstMarqueeText, LinearLayout dalleTroButton, AppCompatTextView secondMarqueeText,
            LinearLayout myLocationButton, LinearLayout savedLocationsButton, AppCompatTextView thirdMarqueeText,
            LinearLayout zennoNoButton, LinearLayout voiceNavigationButton) {
        this.rootLayout = rootLayout;
        this.brimeTixButton = brimeTixButton;
        this.firstMarqueeText = firstMarqueeText;
        this.dalleTroButton = dalleTroButton;
        this.secondMarqueeText = secondMarqueeText;
        this.myLocationButton = myLocationButton;
        this.savedLocationsButton = savedLocationsButton;
        this.thirdMarqueeText = thirdMarqueeText;
        this.zennoNoButton = zennoNoButton;
        this.voiceNavigationButton = voiceNavigationButton;
    }

    /**
     * Returns rootLayout as a View; use the rootLayout field when ConstraintLayout methods are
     * needed.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
