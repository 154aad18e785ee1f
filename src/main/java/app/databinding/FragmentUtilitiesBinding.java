/*
 * Collects the utilities tab's six tool tiles and three caption texts, so the fragment reaches
 * them through fields rather than repeated lookups. The constructor only stores views its caller
 * found, and getRoot hands back rootLayout as the tab's view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The utilities tab (layout 0x7f0d0079), built by UtilitiesFragment.onCreateView: six tiles, three
 * of them with a marquee caption.
 */
public final class FragmentUtilitiesBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout areaMeasurementButton;
    public final AppCompatTextView firstMarqueeText;
    public final LinearLayout compassButton;
    public final LinearLayout countryInfoButton;
    public final AppCompatTextView secondMarqueeText;
    public final LinearLayout speedometerButton;
    public final LinearLayout weatherButton;
    public final LinearLayout worldClockButton;
    public final AppCompatTextView thirdMarqueeText;

    /**
     * Order matters more than type here. weatherButton and worldClockButton, for example, are
     * adjacent LinearLayout parameters, so passing them swapped compiles and binds each tile to
     * the other's field. Arguments are stored without null checks.
     */
    public FragmentUtilitiesBinding(ConstraintLayout rootLayout, LinearLayout areaMeasurementButton,
            AppCompatTextView firstMarqueeText, LinearLayout compassButton, LinearLayout countryInfoButton,
            AppCompatTextView secondMarqueeText, LinearLayout speedometerButton, LinearLayout weatherButton,
            LinearLayout worldClockButton, AppCompatTextView thirdMarqueeText) {
        this.rootLayout = rootLayout;
        this.areaMeasurementButton = areaMeasurementButton;
        this.firstMarqueeText = firstMarqueeText;
        this.compassButton = compassButton;
        this.countryInfoButton = countryInfoButton;
        this.secondMarqueeText = secondMarqueeText;
        this.speedometerButton = speedometerButton;
        this.weatherButton = weatherButton;
        this.worldClockButton = worldClockButton;
        this.thirdMarqueeText = thirdMarqueeText;
    }

    /**
     * Widened to View; callers that need the ConstraintLayout API read rootLayout directly.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
