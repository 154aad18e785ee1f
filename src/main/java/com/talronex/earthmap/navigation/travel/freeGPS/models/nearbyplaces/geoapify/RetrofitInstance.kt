package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify

import app.prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /**
     * Built on each use from the "placesBaseUrl" setting, so a changed setting takes effect on the
     * next request.
     */
    val api: PlacesApi
        get() = Retrofit.Builder()
            .baseUrl(AppPreferences.sharedPreferences.getString("placesBaseUrl", null) ?: "https://api.geoapify.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PlacesApi::class.java)
}
