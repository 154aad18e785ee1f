/*
 * Wraps an already inflated ad-loading view and its text view, and bind makes sure that text
 * exists before any binding is made.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * Binding for the "loading ad" strip the map screens include under their banner container.
 */
public final class AdLoadingBinding implements ViewBinding {
    public final View root;
    public final AppCompatTextView loadingText;

    public AdLoadingBinding(View root, AppCompatTextView loadingText) {
        this.root = root;
        this.loadingText = loadingText;
    }

    /**
     * findChildViewById searches the children of view and their descendants, never view itself,
     * and returns null when view is not a ViewGroup. Either way a missing text throws
     * NullPointerException naming the id's resource, so the error surfaces at bind time instead of
     * later.
     */
    public static AdLoadingBinding bind(View view) {
        AppCompatTextView loadingText = ViewBindings.findChildViewById(view, R.id.loadingText);
        if (loadingText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loadingText));
        }
        return new AdLoadingBinding(view, loadingText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
