/*
 * Holds the route finder's geocoder and location source, exposes the latest location as state, and
 * builds one-shot address lookups for search queries.
 */
package app.navigation

import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.location.GetLocationUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class RouteFinderViewModel(
    val geocoder: Geocoder, val getLocationUseCase: GetLocationUseCase

) : BaseViewModel() {

    /**
     * Eagerly starts collecting in viewModelScope when the view model is created, so the value is
     * null only until the use case emits its first location.
     */
    val locationState =
        getLocationUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The first address Geocoder finds for the query, looked up when collected. */
    fun geocodeQueryFlow(query: String) = flow { GeocodeQueryFlow(this@RouteFinderViewModel, query).run(this) }
}
