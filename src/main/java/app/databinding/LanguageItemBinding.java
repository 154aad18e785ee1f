/*
 * Wraps one language list row: inflate creates it for each row, and the row is filled through its
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * One row of the language list: flag, language name and its native name.
 */
public final class LanguageItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView name;
    public final TextView text;

    public LanguageItemBinding(LinearLayout root, ImageView icon, TextView name, TextView text) {
        this.root = root;
        this.icon = icon;
        this.name = name;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates against parent with attachToRoot false, so the row gets layout params from parent,
     * then adds it by hand only when asked. parent must be non-null whenever attachToParent is
     * true, or addView throws NullPointerException.
     */
    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The row root must be a LinearLayout or the cast fails. The three children are found
        // without checks and are null if the layout lacks their ids.
        return new LanguageItemBinding((LinearLayout) root, root.findViewById(R.id.icon),
                root.findViewById(R.id.name), root.findViewById(R.id.text));
    }
}
