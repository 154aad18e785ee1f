package trafficmap

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.usecase.GetLocationUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class TrafficMapViewModel(private val geocoder: Geocoder, val getLocationUseCase: GetLocationUseCase): BaseViewModel() {
    /**
     * A cold flow, so each collection runs a new lookup. It emits at most one address.
     */
    fun getLocationFromAddress(address:String): Flow<Address?> = flow {
        try {
            val addressList= geocoder.getFromLocationName(address, 1)
            // A null list emits null. An empty list throws on get(0), so like other failures it
            // emits nothing.
            emit(addressList?.get(0))
        } catch (e: Exception){
            // a failed lookup emits nothing
        }
    }
    /**
     * Starts at construction and is shared in viewModelScope. The value is null until the first
     * location arrives.
     */
    val locationState = getLocationUseCase.getLocation().stateIn(viewModelScope, SharingStarted.Eagerly,null)
}
