/*
 * Holds the views of a layout whose root is either a ConstraintLayout or a LinearLayout, chosen by
 * the int value stored at construction; getRoot casts the root to match that value. The two
 * constructors differ only in the declared types and order of their view parameters. inflate
 * builds the value-0 form from the app-languages layout without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.talronex.earthmap.navigation.travel.freeGPS.R;

public final class ButtonPanelBinding implements ViewBinding {
    public final View dividerView;
    public final View labelView;
    public final View primaryButton;
    public final ViewGroup root;
    public final ViewGroup secondaryContainer;
    /**
     * getRoot casts the root as a ConstraintLayout when value is 0, 1 or 2, and as a LinearLayout
     * for any other value.
     */
    public final int value;

    public ButtonPanelBinding(ViewGroup root, TextView labelView, View primaryButton, ViewGroup secondaryContainer, View dividerView, int value) {
        this.value = value;
        this.root = root;
        this.labelView = labelView;
        this.primaryButton = primaryButton;
        this.secondaryContainer = secondaryContainer;
        this.dividerView = dividerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // A value outside 0 to 2 combined with a ConstraintLayout root makes the LinearLayout cast
        // throw ClassCastException.
        switch (this.value) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Unlike the other constructor, primaryButton comes before labelView here.
     */
    public ButtonPanelBinding(ConstraintLayout root, MaterialButton primaryButton, View labelView, ViewGroup secondaryContainer, View dividerView, int value) {
        this.value = value;
        this.root = root;
        this.primaryButton = primaryButton;
        this.labelView = labelView;
        this.secondaryContainer = secondaryContainer;
        this.dividerView = dividerView;
    }

    /**
     * The app-languages screen (value 0): done button, search field, native-ad container and the
     * language list.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false gives a detached hierarchy whose root layout params are
        // not resolved against any parent.
        View root = inflater.inflate(R.layout.activity_app_languages, null, false);
        // Plain findViewById is used with no null check, so a missing ID leaves that field null
        // instead of throwing; the btn_done cast throws only if the view is not a MaterialButton.
        return new ButtonPanelBinding((ConstraintLayout) root, (MaterialButton) root.findViewById(R.id.btn_done),
                root.findViewById(R.id.et_search_language), root.findViewById(R.id.language_ad_container),
                root.findViewById(R.id.rv_languages), 0);
    }
}
