/*
 * A hand-built ViewBinding. The constructor takes views that were already found, and getRoot
 * returns the stored ConstraintLayout.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of a screen whose only bound view is one button (the permission gate). value is kept as
 * given; the root is always a ConstraintLayout.
 */
public final class ButtonLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final int value;

    /**
     * Nothing is checked; each argument is stored exactly as passed.
     */
    public ButtonLayoutBinding(ConstraintLayout root, MaterialButton button, int value) {
        this.root = root;
        this.button = button;
        this.value = value;
    }

    @Override
    public View getRoot() {
        // Returned as a plain View, as the ViewBinding interface requires.
        return root;
    }
}
