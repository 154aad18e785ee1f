/*
 * Looks up a place name with the platform Geocoder and emits at most one Address.
 */
package app.brimetix

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

class GeocodeNameFlow (
    private val viewModel: BrimeTixViewModel,
    private val query: String
) {
    suspend fun run(collector: FlowCollector<Address?>) {
        try {
            val geocoder = viewModel.geocoder
            // The call blocks, which is why the caller runs this flow on Dispatchers.IO.
            val result = geocoder.getFromLocationName(query, 1)
            // A null list emits null; an empty list throws at get(0) and lands in the catch,
            // emitting nothing.
            val address: Address? = result?.get(0)

            collector.emit(address)
        } catch (_: Exception) {
            // a failed lookup emits nothing
        }
    }
}
