// Stand-in for the Mapbox Navigation SDK lifecycle (com.mapbox.navigation.core.lifecycle): one MapboxNavigation shared
// by the created LifecycleOwners that ask for it, dropped when the last of them is destroyed.
package com.mapbox.navigation.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.core.MapboxNavigation
import kotlin.properties.ReadOnlyProperty

interface MapboxNavigationObserver {
    fun onAttached(mapboxNavigation: MapboxNavigation)
    fun onDetached(mapboxNavigation: MapboxNavigation)
}

object MapboxNavigationApp {
    private var navigationOptions: NavigationOptions? = null
    private var navigation: MapboxNavigation? = null
    private val owners = LinkedHashSet<LifecycleOwner>()

    /** Sets the options of the MapboxNavigation to come, replacing one made with earlier options. */
    fun setup(navigationOptions: NavigationOptions): MapboxNavigationApp = apply {
        navigation?.onDestroy()
        navigation = null
        this.navigationOptions = navigationOptions
    }

    fun isSetup(): Boolean = navigationOptions != null

    fun attach(lifecycleOwner: LifecycleOwner): MapboxNavigationApp = apply { owners += lifecycleOwner }

    fun detach(lifecycleOwner: LifecycleOwner): MapboxNavigationApp = apply {
        owners -= lifecycleOwner
        if (owners.isEmpty()) {
            navigation?.onDestroy()
            navigation = null
            // Forgetting the options makes isSetup false, so the next owner's onInitialize runs
            // again; Mapbox keeps the setup options after its last owner is destroyed.
            navigationOptions = null
        }
    }

    /** The shared MapboxNavigation, made on first use; null unless set up and some owner is attached. */
    fun current(): MapboxNavigation? =
        navigation ?: navigationOptions?.takeIf { owners.isNotEmpty() }?.let { MapboxNavigation(it) }?.also { navigation = it }
}

/**
 * On create (or on the first read, if that comes first, e.g. inside onCreate): onInitialize when MapboxNavigationApp is
 * not set up yet, then the owner is attached. onResumedObserver is attached while the owner is resumed. The read throws
 * when no MapboxNavigation can be had (not set up, or the owner is destroyed).
 */
fun LifecycleOwner.requireMapboxNavigation(
    onResumedObserver: MapboxNavigationObserver? = null,
    onInitialize: (() -> Unit)? = null,
): ReadOnlyProperty<Any?, MapboxNavigation> {
    val owner = this
    val create = {
        if (!MapboxNavigationApp.isSetup()) onInitialize?.invoke()
        MapboxNavigationApp.attach(owner)
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> create()
            // onAttached fires only if a MapboxNavigation exists at resume; Mapbox registers the
            // observer, so it is attached whenever one is created later.
            Lifecycle.Event.ON_RESUME -> MapboxNavigationApp.current()?.let { onResumedObserver?.onAttached(it) }
            Lifecycle.Event.ON_PAUSE -> MapboxNavigationApp.current()?.let { onResumedObserver?.onDetached(it) }
            Lifecycle.Event.ON_DESTROY -> MapboxNavigationApp.detach(owner)
            else -> Unit
        }
    })
    return ReadOnlyProperty { _, _ ->
        if (MapboxNavigationApp.current() == null && lifecycle.currentState != Lifecycle.State.DESTROYED) create()
        checkNotNull(MapboxNavigationApp.current()) { "MapboxNavigation is not available: MapboxNavigationApp is not set up or the owner is destroyed" }
    }
}
