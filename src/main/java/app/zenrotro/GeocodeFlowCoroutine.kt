/*
 * Emits the first geocoded match for a query, or null when the geocoder returns null.
 */
package app.zenrotro

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Address?>.geocodeFlow(
    query: String,
    viewModel: AreaMeasurementViewModel
) {
    try {
        val locations = viewModel.geocoder.getFromLocationName(query, 1)
        emit(locations?.let {
            // An empty list throws here and is swallowed below, so nothing is emitted.
            it[0]
        })
    } catch (e: Exception) {
        // Geocoding failures are ignored; nothing is emitted.
    }
}
