/*
 * Inflates the confirm dialog layout and keeps its root and two buttons; the private constructor
 * leaves inflate as the only way to get one.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * The gate dialog layout dialog_gate_confirm: a message with a cancel and an action button.
 */
public final class DialogConfirmBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton cancelBtn;
    public final MaterialButton exitBtn;

    private DialogConfirmBinding(LinearLayout root, MaterialButton cancelBtn, MaterialButton exitBtn) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.exitBtn = exitBtn;
    }

    /**
     * Returns LinearLayout rather than View, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // A null parent returns the root detached, and its XML layout_ attributes are dropped
        // because no parent builds params for them.
        View root = inflater.inflate(R.layout.dialog_gate_confirm, null, false);
        return new DialogConfirmBinding((LinearLayout) root, root.findViewById(R.id.cancel_btn), root.findViewById(R.id.exit_btn));
    }
}
