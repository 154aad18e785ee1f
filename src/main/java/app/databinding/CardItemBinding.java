/*
 * Binds the recent-search item layout, which is inflated against a parent but not attached to it.
 * Three child IDs must exist before the binding is built. value records which constructor ran: the
 * CardView constructor sets 0 and the ConstraintLayout constructor sets 1, and getRoot casts the
 * root to match.
 */
package app.databinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    public final View contentList;
    public final ViewGroup root;
    public final View thumbnailView;
    public final View titleView;
    /**
     * In getRoot, 0 means a CardView root and any other value a ConstraintLayout root.
     */
    public final int value;

    public CardItemBinding(ConstraintLayout root, AppCompatImageButton contentList, View titleView, RecyclerView thumbnailView) {
        this.value = 1;
        this.root = root;
        this.contentList = contentList;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
    }

    /**
     * The parent supplies layout params for the inflated root, and false leaves it to the caller
     * to add the root.
     */
    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.recent_search_item, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception names the first missing view.
        int missingId = R.id.addressText;
        AppCompatTextView addressText = ViewBindings.findChildViewById(view, R.id.addressText);
        if (addressText != null) {
            missingId = R.id.deleteIcon;
            AppCompatImageView deleteIcon = ViewBindings.findChildViewById(view, R.id.deleteIcon);
            if (deleteIcon != null) {
                missingId = R.id.locationIcon;
                // locationIcon is only checked for presence; the binding does not keep it.
                if (ViewBindings.findChildViewById(view, R.id.locationIcon) != null) {
                    // The root is passed both as root and as contentList, so those two fields hold
                    // the same CardView.
                    CardView cardView = (CardView) view;
                    return new CardItemBinding(cardView, addressText, deleteIcon, cardView);
                }
            }
        }
        // Example: if addressText is found but deleteIcon is not, missingId holds deleteIcon's ID
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.value) {
            case 0:
                return (CardView) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * The CardView form used by inflate: titleView receives the address text and thumbnailView the
     * delete icon.
     */
    public CardItemBinding(CardView root, AppCompatTextView titleView, AppCompatImageView thumbnailView, CardView contentList) {
        this.value = 0;
        this.root = root;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.contentList = contentList;
    }
}
