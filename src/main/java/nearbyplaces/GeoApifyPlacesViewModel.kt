/*
 * Nearby-places screen state held in a ViewModel, so it outlives configuration changes; the
 * repository comes in through the constructor.
 */
package nearbyplaces

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.PlacesRepository
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.PlacesResponse

/**
 * Holds the places found near the user (placesLiveData) or why the search failed (errorLiveData);
 * fetchPlacesCoroutine fills them.
 */
class GeoApifyPlacesViewModel(val repository: PlacesRepository) : ViewModel() {
    /**
     * Both start without a value, so observers get nothing until one is set or posted.
     */
    val placesLiveData = MutableLiveData<PlacesResponse>()
    val errorLiveData = MutableLiveData<String>()
}
