/*
 * A stateless UIBinder whose bind returns null for whatever view group it is given.
 */
package com.mapbox.navigation.ui.base.lifecycle;

import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver;

public final class EmptyUIBinder implements UIBinder {
    @Override
    public final MapboxNavigationObserver bind(Object viewGroup) {
        return null;
    }
}
