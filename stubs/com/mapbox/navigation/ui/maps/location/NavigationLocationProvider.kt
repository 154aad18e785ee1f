// Stand-in for the Mapbox Navigation UI NavigationLocationProvider (com.mapbox.navigation.ui.maps.location): the
// location provider the app feeds; its consumers (a location component) get the positions.
package com.mapbox.navigation.ui.maps.location

import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import java.util.concurrent.CopyOnWriteArraySet

class NavigationLocationProvider : LocationProvider {
    private val consumers = CopyOnWriteArraySet<LocationConsumer>()
    var lastLocation: Location? = null
        private set
    var lastKeyPoints: List<Location> = emptyList()
        private set

    /** A new consumer gets the last position at once. */
    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        if (consumers.add(locationConsumer)) lastLocation?.let { locationConsumer.onLocationUpdated(*positions(it, lastKeyPoints)) }
    }

    override fun unregisterLocationConsumer(locationConsumer: LocationConsumer) {
        consumers -= locationConsumer
    }

    /** keyPoints: the positions passed through, the last one being location; empty for location alone. */
    fun changePosition(location: Location, keyPoints: List<Location> = emptyList()) {
        lastLocation = location
        lastKeyPoints = keyPoints
        val positions = positions(location, keyPoints)
        // Sends positions only: no consumer ever gets onBearingUpdated here, on register or on
        // change, unlike the SDK class, which also sends bearings.
        consumers.forEach { it.onLocationUpdated(*positions) }
    }

    private fun positions(location: Location, keyPoints: List<Location>): Array<Point> =
        keyPoints.ifEmpty { listOf(location) }.map { Point.fromLngLat(it.longitude, it.latitude) }.toTypedArray()
}
