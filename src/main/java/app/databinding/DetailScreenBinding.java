/*
 * Binds the country detail screen. inflate builds the layout with no parent, resolves each child
 * view through find and passes them by position, with the root, to the constructor. A missing ID
 * throws NullPointerException naming the first one in argument order, so no partly filled binding
 * is ever returned. Most of the fields are AppCompatTextView, so the argument order alone decides
 * which text each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * Binding for the detail screen; rootLayout, the first constructor argument, is the root.
 */
public final class DetailScreenBinding implements ViewBinding {
    /**
     * Callers must null-check this field before using it.
     */
    public final DialogRatingBinding actionBar;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView footerText;
    public final FrameLayout imageContainer;
    public final AppCompatImageView imageView;
    public final AppCompatTextView priceText;
    public final AppCompatTextView reviewText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView tagText;
    public final AppCompatTextView titleText;

    /**
     * Each parameter is assigned to the field of the same name. actionBar sits between priceText
     * and hoursText, and because most parameters share the AppCompatTextView type, a shifted
     * argument would still compile and bind the wrong text view.
     */
    public DetailScreenBinding(ConstraintLayout rootLayout, AppCompatImageButton backButton, AppCompatTextView titleText, FrameLayout imageContainer, AppCompatTextView subtitleText, AppCompatTextView descriptionText, AppCompatImageView imageView, AppCompatTextView addressText, AppCompatTextView phoneText, AppCompatTextView websiteText, AppCompatTextView ratingText, AppCompatTextView priceText, DialogRatingBinding actionBar, AppCompatTextView hoursText, AppCompatTextView reviewText, AppCompatTextView tagText, AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.imageContainer = imageContainer;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.websiteText = websiteText;
        this.ratingText = ratingText;
        this.priceText = priceText;
        this.actionBar = actionBar;
        this.hoursText = hoursText;
        this.reviewText = reviewText;
        this.tagText = tagText;
        this.footerText = footerText;
    }

    /**
     * These final fields are declared after the constructor; Java still requires the constructor
     * to assign each of them exactly once.
     */
    public final AppCompatTextView addressText;
    public final AppCompatTextView hoursText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView websiteText;

    /** The country detail layout; it has no rating include, so actionBar is null. */
    public static DetailScreenBinding inflate(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_countries_detail, null, false);
        // The argument order must follow the constructor's parameter list, with null in the
        // actionBar slot; any cast throws ClassCastException if the layout's widget at that ID has
        // another type.
        return new DetailScreenBinding((ConstraintLayout) v, (AppCompatImageButton) find(v, R.id.backButton), (AppCompatTextView) find(v, R.id.titleText), (FrameLayout) find(v, R.id.imageContainer), (AppCompatTextView) find(v, R.id.subtitleText), (AppCompatTextView) find(v, R.id.descriptionText), (AppCompatImageView) find(v, R.id.imageView), (AppCompatTextView) find(v, R.id.addressText), (AppCompatTextView) find(v, R.id.phoneText), (AppCompatTextView) find(v, R.id.websiteText), (AppCompatTextView) find(v, R.id.ratingText), (AppCompatTextView) find(v, R.id.priceText), null, (AppCompatTextView) find(v, R.id.hoursText), (AppCompatTextView) find(v, R.id.reviewText), (AppCompatTextView) find(v, R.id.tagText), (AppCompatTextView) find(v, R.id.footerText));
    }

    /**
     * getResourceName turns the numeric ID into its resource name for the exception message.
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
        // Returns the inflated root, the first constructor argument.
        return this.rootLayout;
    }
}
