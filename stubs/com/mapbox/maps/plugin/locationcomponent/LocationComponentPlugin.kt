// Stand-in for the Mapbox Maps location component plugin (com.mapbox.maps.plugin.locationcomponent): keeps the puck
// settings, and while enabled moves the indicator to the positions its location provider gives, telling the
// indicator-position listeners.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import java.util.concurrent.CopyOnWriteArraySet

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

interface LocationConsumer {
    /** The positions to move through, the last one being the current position. */
    fun onLocationUpdated(vararg location: Point)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)
    fun unregisterLocationConsumer(locationConsumer: LocationConsumer)
}

class LocationComponentPlugin {
    var settings: LocationComponentSettings = LocationComponentSettings.Builder().build()
        private set
    var indicatorPosition: Point? = null
        private set
    /**
     * Null until setLocationProvider is called, so the indicator never moves before that; Mapbox
     * starts with its default device location provider.
     */
    private var locationProvider: LocationProvider? = null
    private val listeners = CopyOnWriteArraySet<OnIndicatorPositionChangedListener>()
    private val consumer = object : LocationConsumer {
        override fun onLocationUpdated(vararg location: Point) {
            // Jumps straight to the last point; Mapbox animates the puck through the points,
            // telling the listeners as it moves.
            val point = location.lastOrNull() ?: return
            if (!settings.enabled) return
            indicatorPosition = point
            listeners.forEach { it.onIndicatorPositionChanged(point) }
        }
    }

    fun updateSettings(block: (LocationComponentSettings.Builder) -> Any?) {
        settings = settings.toBuilder().also { block(it) }.build()
    }

    fun setLocationProvider(locationProvider: LocationProvider) {
        this.locationProvider?.unregisterLocationConsumer(consumer)
        this.locationProvider = locationProvider
        locationProvider.registerLocationConsumer(consumer)
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners += listener
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners -= listener
    }
}

val MapView.location: LocationComponentPlugin
    get() = getPlugin("location") { LocationComponentPlugin() }
