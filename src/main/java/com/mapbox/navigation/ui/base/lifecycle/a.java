package com.mapbox.navigation.ui.base.lifecycle;

import android.view.ViewGroup;

import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver;

public final class a implements UIBinder {
    @Override
    public final MapboxNavigationObserver bind(Object viewGroup) {
        // The argument must be a ViewGroup, otherwise the cast throws ClassCastException.
        return UIBinder.Companion.a((ViewGroup) viewGroup);
    }
}
