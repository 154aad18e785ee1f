// Stand-in for the Mapbox Navigation UI UIBinder (com.mapbox.navigation.ui.base.lifecycle): binds a view to a
// navigation observer.
package com.mapbox.navigation.ui.base.lifecycle

import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver

/**
 * Generic here, while the SDK's UIBinder binds a ViewGroup.
 */
fun interface UIBinder<T> {
    fun bind(viewGroup: T): MapboxNavigationObserver
}
