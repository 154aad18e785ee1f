/*
 * Exposes the premium screen's close controls, three plan cards with their prices, the status
 * text, the continue button, and the restore, privacy and terms links. inflate builds the layout
 * without a parent, and the private constructor finds each view once. Some fields are second names
 * for the same objects, so a change made through either name shows in both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * The premium screen (activity_subcription_pro_screen). The activity and SubscriptionClickListener
 * name the same views differently: weeklyButton = weeklyPlanCard (and monthly, yearly), payButton =
 * continueButton, content = the close button's area (the button and its word, shown after two seconds),
 * layoutContent = the root.
 */
public final class SubscriptionProScreenBinding implements ViewBinding {
    public final ConstraintLayout layoutContent;
    public final View closeButton;
    public final View content;
    public final LinearLayout weeklyPlanCard;
    public final LinearLayout monthlyPlanCard;
    public final LinearLayout yearlyPlanCard;
    public final LinearLayout weeklyButton;
    public final LinearLayout monthlyButton;
    public final LinearLayout yearlyButton;
    public final TextView weeklyPriceText;
    public final TextView monthlyPriceText;
    public final TextView yearlyPriceText;
    public final TextView statusText;
    public final TextView continueButton;
    public final TextView payButton;
    public final TextView restoreText;
    public final TextView privacyPolicyText;
    public final TextView termsText;

    /**
     * Lookups are unchecked: an id missing from the layout leaves its field null, and because the
     * aliases copy those fields, the alias is null too.
     */
    private SubscriptionProScreenBinding(ConstraintLayout root) {
        this.layoutContent = root;
        this.closeButton = root.findViewById(R.id.premium_close);
        this.content = root.findViewById(R.id.premium_close_area);
        this.weeklyPlanCard = root.findViewById(R.id.premium_weekly);
        this.monthlyPlanCard = root.findViewById(R.id.premium_monthly);
        this.yearlyPlanCard = root.findViewById(R.id.premium_yearly);
        // Aliases copy references, not views: weeklyButton is the same object as weeklyPlanCard.
        // Calling setOnClickListener through one name therefore replaces a listener set through
        // the other, since a View holds a single click listener.
        this.weeklyButton = weeklyPlanCard;
        this.monthlyButton = monthlyPlanCard;
        this.yearlyButton = yearlyPlanCard;
        this.weeklyPriceText = root.findViewById(R.id.premium_weekly_price);
        this.monthlyPriceText = root.findViewById(R.id.premium_monthly_price);
        this.yearlyPriceText = root.findViewById(R.id.premium_yearly_price);
        this.statusText = root.findViewById(R.id.premium_status);
        this.continueButton = root.findViewById(R.id.premium_continue);
        // Must follow the continueButton lookup; placed before it, the constructor would not
        // compile, because a final field cannot be read before it is assigned.
        this.payButton = continueButton;
        this.restoreText = root.findViewById(R.id.premium_restore);
        this.privacyPolicyText = root.findViewById(R.id.premium_privacy);
        this.termsText = root.findViewById(R.id.premium_terms);
    }

    @Override
    public ConstraintLayout getRoot() {
        return layoutContent;
    }

    /**
     * The cast requires the layout's top view to be a ConstraintLayout; otherwise
     * ClassCastException is thrown before any lookup.
     */
    public static SubscriptionProScreenBinding inflate(LayoutInflater inflater) {
        return new SubscriptionProScreenBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_subcription_pro_screen, null, false));
    }
}
