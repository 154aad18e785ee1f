/*
 * Supplies the Retrofit weather client, using the OpenWeatherMap 2.5 base URL when no
 * "weatherBaseUrl" is stored.
 */
package app.network

import app.prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * AppPreferences must be initialized before api is read. Retrofit's baseUrl throws if the stored
 * URL does not end in "/".
 */
object RetrofitInstance {

    /**
     * Built on each use from the "weatherBaseUrl" setting, so a changed setting takes effect on the
     * next request.
     */
    val api: WeatherApi
        get() = Retrofit.Builder()
            .baseUrl(AppPreferences.sharedPreferences.getString("weatherBaseUrl", null) ?: "https://api.openweathermap.org/data/2.5/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WeatherApi::class.java)
}
