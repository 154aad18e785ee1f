/*
 * Wraps one nearby place card, with its image and its title, address and distance texts. inflate
 * builds it for each card, and the card is filled through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * One place in the nearby results (layout place_card); mainItem is the clickable root.
 */
public final class PlaceCardBinding implements ViewBinding {
    public final ConstraintLayout mainItem;
    public final AppCompatImageView imageView;
    public final AppCompatTextView title;
    public final AppCompatTextView address;
    public final AppCompatTextView distance;

    public PlaceCardBinding(ConstraintLayout mainItem, AppCompatImageView imageView, AppCompatTextView title,
            AppCompatTextView address, AppCompatTextView distance) {
        this.mainItem = mainItem;
        this.imageView = imageView;
        this.title = title;
        this.address = address;
        this.distance = distance;
    }

    @Override
    public ConstraintLayout getRoot() {
        return mainItem;
    }

    /**
     * Inflates with parent so the card gets layout params, but never lets the inflater attach it;
     * the view is added by hand only when attachToParent is true, and parent must then be
     * non-null.
     */
    public static PlaceCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.place_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Casts the root to ConstraintLayout and finds the four children without checks, so a
        // layout lacking placeImage, for example, leaves imageView null.
        return new PlaceCardBinding((ConstraintLayout) root, root.findViewById(R.id.placeImage),
                root.findViewById(R.id.placeTitle), root.findViewById(R.id.placeAddress), root.findViewById(R.id.placeDistance));
    }
}
