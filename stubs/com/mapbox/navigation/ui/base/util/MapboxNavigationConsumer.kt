// Stand-in for the Mapbox Navigation UI MapboxNavigationConsumer (com.mapbox.navigation.ui.base.util).
package com.mapbox.navigation.ui.base.util

fun interface MapboxNavigationConsumer<in T> {
    fun accept(value: T)
}
