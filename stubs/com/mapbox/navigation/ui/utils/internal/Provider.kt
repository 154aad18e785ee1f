// Stand-in for the Mapbox Navigation UI Provider (com.mapbox.navigation.ui.utils.internal).
package com.mapbox.navigation.ui.utils.internal

fun interface Provider<T> {
    fun get(): T
}
