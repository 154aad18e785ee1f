package app.navigation2

import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import usecase.GetLocationUseCase
import U3.l0
import kotlinx.coroutines.flow.stateIn

class RouteFinderViewModel(
    val geocoder: Geocoder, val getLocationUseCase: GetLocationUseCase

) : BaseViewModel() {

    /**
     * Holds null until the use case emits its first location.
     */
    val locationState =
        getLocationUseCase.invoke().stateIn(viewModelScope, l0.b, null)
}
