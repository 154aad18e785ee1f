/*
 * Lets one binding class serve three different row layouts by keeping the fields of all three and
 * filling only those of the form being built. The two public constructors build the card and step
 * forms, and inflate builds the category cell. All three route through the private constructor,
 * which just stores its arguments, and value tells readers which set of fields is filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * Binding for three rows; value records which form was built.
 * 0: a famous-place card (root, imageView, nameView), built by app.dalletro.DalleTroAdapter;
 * 1: a nearby-place category cell (root, image, title), from inflate (layout nearby_place_item);
 * 2: a navigation step row (root, announcement, distance), built by navigation.steps.VoiceStepAdapter.
 * The fields of the other forms stay null.
 */
public final class PlaceItemBinding implements ViewBinding {
    public final View root;
    public final ShapeableImageView imageView;
    public final MaterialTextView nameView;
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView announcement;
    public final AppCompatTextView distance;
    /**
     * The public constructors store the caller's value unchanged and never check it against the
     * form, so readers rely on callers passing the number that matches.
     */
    public final int value;

    private PlaceItemBinding(View root, ShapeableImageView imageView, MaterialTextView nameView, AppCompatImageView image,
            AppCompatTextView title, AppCompatTextView announcement, AppCompatTextView distance, int value) {
        this.root = root;
        this.imageView = imageView;
        this.nameView = nameView;
        this.image = image;
        this.title = title;
        this.announcement = announcement;
        this.distance = distance;
        this.value = value;
    }

    /**
     * Card form: the step and category fields are left null. Overloads are chosen by the root's
     * static type, MaterialCardView here and ConstraintLayout in the next one, so the root type a
     * caller passes decides which fields get filled.
     */
    public PlaceItemBinding(MaterialCardView root, ShapeableImageView imageView, MaterialTextView nameView, int value) {
        this(root, imageView, nameView, null, null, null, null, value);
    }

    public PlaceItemBinding(ConstraintLayout root, AppCompatTextView announcement, AppCompatTextView distance, int value) {
        this(root, null, null, null, null, announcement, distance, value);
    }

    /** The category cell (layout nearby_place_item). */
    public static PlaceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nearby_place_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Leaves the root uncast, so any root view type works. image and title come from unchecked
        // findViewById and are null if the layout lacks those ids. value is fixed at 1, marking
        // the category form.
        return new PlaceItemBinding(root, null, null, root.findViewById(R.id.image), root.findViewById(R.id.title), null, null, 1);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
