/*
 * Looks up a single address for a free-text query and emits it to the given collector.
 */
package app.navigation

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

class GeocodeQueryFlow(
    private val viewModel: RouteFinderViewModel, private val query: String
) {
    suspend fun run(collector: FlowCollector<Address?>) {
        try {
            val addresses = viewModel.geocoder.getFromLocationName(query, 1)
            // A null list emits null, while an empty list makes get(0) throw, so nothing is
            // emitted.
            val address = addresses?.get(0)
            collector.emit(address)
        } catch (e: Exception) {
            // Lookup failures emit nothing.
        }
    }
}
