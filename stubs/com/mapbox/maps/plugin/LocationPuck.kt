// Stand-in for the Mapbox Maps location pucks (com.mapbox.maps.plugin).
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

sealed class LocationPuck

/**
 * Only bearingImage here; Mapbox's 2D puck also takes top and shadow images.
 */
class LocationPuck2D(val bearingImage: ImageHolder? = null) : LocationPuck()
