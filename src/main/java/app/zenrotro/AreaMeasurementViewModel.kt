/*
 * Exposes the current location as a StateFlow and offers address search by geocoding a query
 * through the held Geocoder.
 */
package app.zenrotro

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.location.GetLocationUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class AreaMeasurementViewModel(
    val geocoder: Geocoder,
    val getLocationUseCase: GetLocationUseCase
) : BaseViewModel() {

    /**
     * The value is null until the first location arrives, and the upstream starts lazily with the
     * first collector.
     */
    val state = getLocationUseCase().stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** A cold flow of at most one geocoded address for the query. */
    fun getSearchResults(query: String) = flow<Address?> { geocodeFlow(query, this@AreaMeasurementViewModel) }
}
