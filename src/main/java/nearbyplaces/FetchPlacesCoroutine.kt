package nearbyplaces

import kotlin.coroutines.cancellation.CancellationException

suspend fun fetchPlacesCoroutine(
    viewModel: GeoApifyPlacesViewModel,
    category: String,
    longitude: Double,
    latitude: Double
) {
    // Results and errors are posted, not set, so this can run off the main thread. Exceptions
    // other than cancellation become an error message instead of propagating.
    try {
        val response = viewModel.repository.getPlaces(category, longitude, latitude)
        viewModel.placesLiveData.postValue(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.errorLiveData.postValue(e.message ?: "Unknown error")
    }
}
