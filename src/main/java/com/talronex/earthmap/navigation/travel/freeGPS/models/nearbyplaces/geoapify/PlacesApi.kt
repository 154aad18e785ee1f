/*
 * Retrofit turns the call into a suspending GET that returns the parsed PlacesResponse. limit
 * defaults to 20, and the apiKey default is read from preferences at every call, so a newly saved
 * key applies to the next request.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify

import app.prefs.AppPreferences
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The places search (GET v2/places): places of the given categories, nearest to the bias point first.
 * The key is the user's own "placesApiKey" setting; without one the parameter is left out.
 */
interface PlacesApi {
    @GET("v2/places")
    suspend fun getPlaces(
        @Query("categories") categories: String,
        @Query("bias") proximity: String,
        @Query("limit") limit: Int = 20,
        @Query("apiKey") apiKey: String? = AppPreferences.sharedPreferences.getString("placesApiKey", null)
    ): PlacesResponse
}
