/*
 * Builds the places view model around a shared repository.
 */
package nearbyplaces

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.PlacesRepository

class PlacesViewModelFactory(private val repository: PlacesRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when the requested class is GeoApifyPlacesViewModel or one of its
        // supertypes; any other request throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(GeoApifyPlacesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GeoApifyPlacesViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
