/*
 * Keeps the location use case available to callers and turns its flow into a StateFlow in
 * viewModelScope. The StateFlow starts as null, begins collecting on its first subscriber, and
 * keeps running until the view model is cleared.
 */
package app.mylocation

import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.location.GetLocationUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

public class MyLocationViewModel(
    geocoder: Geocoder,
    getLocationUseCase: GetLocationUseCase,
) : BaseViewModel() {
    public val locationUseCase: GetLocationUseCase = getLocationUseCase

    public val locationState =
        getLocationUseCase()
            .stateIn(viewModelScope, SharingStarted.Lazily, null)
}
