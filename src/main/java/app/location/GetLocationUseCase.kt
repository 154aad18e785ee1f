/*
 * Passes location requests through to LocationClient, exposing its update flow, last fix and stop.
 */
package app.location

import android.location.Location
import kotlinx.coroutines.flow.Flow

/**
 * The device location as a flow. latitude() and longitude() give the last fix, 0.0 before any.
 */
class GetLocationUseCase(private val locationClient: LocationClient) {
    /**
     * Each collection of the returned flow registers its own update callback.
     */
    operator fun invoke(): Flow<Location> = locationClient.locationUpdates()
    fun latitude(): Double = locationClient.lastLocation?.latitude ?: 0.0
    fun longitude(): Double = locationClient.lastLocation?.longitude ?: 0.0
    fun stopUpdates() = locationClient.stop()
}
