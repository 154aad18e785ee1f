// Stand-in for the Mapbox Navigation SDK trip-session reset callback (com.mapbox.navigation.core).
package com.mapbox.navigation.core

fun interface TripSessionResetCallback {
    fun onTripSessionReset()
}
