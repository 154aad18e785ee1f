// Stand-in for the Mapbox Maps location component settings (com.mapbox.maps.plugin.locationcomponent.generated).
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D

/**
 * Keeps only three of the Mapbox location component settings; others, such as the accuracy ring,
 * are absent.
 */
class LocationComponentSettings private constructor(
    val enabled: Boolean,
    val pulsingEnabled: Boolean,
    val locationPuck: LocationPuck,
) {
    fun toBuilder(): Builder = Builder().setEnabled(enabled).setPulsingEnabled(pulsingEnabled).setLocationPuck(locationPuck)

    class Builder {
        private var enabled = false
        private var pulsingEnabled = false
        private var locationPuck: LocationPuck = LocationPuck2D()

        fun setEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }

        fun setPulsingEnabled(pulsingEnabled: Boolean): Builder = apply { this.pulsingEnabled = pulsingEnabled }

        fun setLocationPuck(locationPuck: LocationPuck): Builder = apply { this.locationPuck = locationPuck }

        fun build(): LocationComponentSettings = LocationComponentSettings(enabled, pulsingEnabled, locationPuck)
    }
}
