/*
 * Inflates the loader layout with no parent and wraps its FrameLayout root; the private
 * constructor leaves inflate as the only way to build one.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.talronex.earthmap.navigation.travel.freeGPS.R;

/**
 * The full-screen loading layout dialog_loader.
 */
public final class DialogLoaderBinding implements ViewBinding {
    public final FrameLayout root;

    private DialogLoaderBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DialogLoaderBinding inflate(LayoutInflater inflater) {
        // A root of any type other than FrameLayout throws ClassCastException at the cast.
        return new DialogLoaderBinding((FrameLayout) inflater.inflate(R.layout.dialog_loader, null, false));
    }
}
