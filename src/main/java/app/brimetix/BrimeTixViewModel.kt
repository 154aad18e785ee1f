/*
 * Holds the geocoder for address lookups and exposes the latest device location as a hot state
 * flow.
 */
package app.brimetix

import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.viewmodel.BaseViewModel
import app.location.GetLocationUseCase

class BrimeTixViewModel(
    val geocoder: Geocoder,
    val getLocationUseCase: GetLocationUseCase
) : BaseViewModel() {
    /**
     * Starts collecting at construction and keeps going for the life of viewModelScope; the value
     * is null until the first location arrives.
     */
    val locationFlow: StateFlow<Location?> =
        getLocationUseCase()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null
            )

}
