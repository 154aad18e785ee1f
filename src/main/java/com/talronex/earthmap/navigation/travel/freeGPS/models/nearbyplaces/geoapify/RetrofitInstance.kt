package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /**
     * lazy builds the client once on first use, even across threads; later calls reuse it.
     */
    val api: PlacesApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.geoapify.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PlacesApi::class.java)
    }
}
