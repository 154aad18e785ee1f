package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify

class PlacesRepository {
    //Fetches places matching the given categories near the provided longitude and latitude coordinates.
    suspend fun getPlaces(categories: String, lon: Double, lat: Double): PlacesResponse {
        // Longitude comes before latitude here; swapping them would search around a different
        // point.
        val proximity = "proximity:$lon,$lat"
        //direct access to the Retrofit API instance
        return RetrofitInstance.api.getPlaces(categories, proximity)
    }
}
