package trafficmap

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import app.location.GetLocationUseCase
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class TrafficMapViewModel(private val geocoder: Geocoder, val getLocationUseCase: GetLocationUseCase): BaseViewModel() {
    /**
     * A cold flow, so each collection runs a new lookup. It emits one value: the first address
     * found, or null.
     */
    fun getLocationFromAddress(address:String): Flow<Address?> = flow {
        val addressList = try {
            geocoder.getFromLocationName(address, 1)
        } catch (e: Exception){
            // a failed lookup emits null
            null
        }
        // A null or empty list emits null; failures in the collector reach it.
        emit(addressList?.firstOrNull())
    }
    /**
     * Starts at construction and is shared in viewModelScope. The value is null until the first
     * location arrives.
     */
    val locationState = getLocationUseCase().stateIn(viewModelScope, SharingStarted.Eagerly,null)
}
