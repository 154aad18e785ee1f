/*
 * Holds the rating dialog's star bar and its two text actions. inflate builds the dialog layout
 * and bind wraps a tree that already holds those ids, both through the same constructor lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * The rating dialog (dialog_rating): a star bar with later and submit. bind serves screens that
 * include the same layout.
 */
public final class DialogRatingBinding implements ViewBinding {
    public final View root;
    public final RatingBar ratingBar;
    public final TextView later;
    public final TextView submit;

    /**
     * Lookups use findViewById without checks, so a root lacking one of these ids leaves that
     * field null.
     */
    private DialogRatingBinding(View root) {
        this.root = root;
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.later = root.findViewById(R.id.rating_later);
        this.submit = root.findViewById(R.id.rating_submit);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With a null parent the tree is unattached and gets no parent layout params until it is added
     * to a window or container.
     */
    public static DialogRatingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_rating, null, false));
    }

    public static DialogRatingBinding bind(View root) {
        return new DialogRatingBinding(root);
    }
}
