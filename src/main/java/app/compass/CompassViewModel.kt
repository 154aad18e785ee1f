/*
 * Exposes the location use case's flow as a StateFlow scoped to the view model.
 */
package app.compass

import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.location.GetLocationUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

internal class CompassViewModel(
    geocoder: Geocoder,
    val getLocationUseCase: GetLocationUseCase
) : BaseViewModel() {

    /**
     * The upstream starts with the first collector, and the value stays null until a location
     * arrives.
     */
    val state = getLocationUseCase().stateIn(viewModelScope, SharingStarted.Lazily, null)
}
