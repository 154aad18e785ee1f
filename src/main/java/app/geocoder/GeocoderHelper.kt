/*
 * Turns coordinates into a single address line through the platform Geocoder, and shares one
 * lazily created instance.
 */
package app.geocoder

import android.content.Context
import android.location.Geocoder

/**
 * Reverse geocoding to one address line; null when nothing is found or the lookup fails. The
 * screens share one instance through [instance].
 */
class GeocoderHelper(context: Context) {
    private val geocoder = Geocoder(context)

    @Suppress("DEPRECATION")
    fun getAddress(latitude: Double, longitude: Double): String? = try {
        geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0)
    } catch (e: Exception) {
        null
    }

    companion object {
        var instance: GeocoderHelper? = null

        /**
         * Once instance is set, later calls return it and ignore their context.
         */
        fun getInstance(context: Context): GeocoderHelper = instance ?: GeocoderHelper(context).also { instance = it }
    }
}
