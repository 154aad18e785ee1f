/*
 * Turns the use case's location flow into a StateFlow started eagerly in viewModelScope, which
 * holds null until the first location arrives.
 */
package app.weather.ui

import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.location.GetLocationUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class LocationViewModel(geocoder: Geocoder, getLocationUseCase: GetLocationUseCase) : BaseViewModel() {
  val locationState = getLocationUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
