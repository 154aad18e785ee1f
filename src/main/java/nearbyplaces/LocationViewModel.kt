/*
 * Exposes the location use case's stream as a state flow that starts collecting as soon as the
 * view model exists and holds null until the first location arrives.
 */
package nearbyplaces

import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.location.GetLocationUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class LocationViewModel(
    geocoder: Geocoder,
    val getLocationUseCase: GetLocationUseCase
) : BaseViewModel() {

    val locationFlow =
        getLocationUseCase().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )
}
