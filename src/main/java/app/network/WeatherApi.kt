/*
 * Retrofit service for the forecast endpoint. All four query values are sent as strings, and Gson
 * maps the reply into a WeatherMainObject.
 */
package app.network

import com.talronex.earthmap.navigation.travel.freeGPS.models.weathers.WeatherMainObject
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {

    /**
     * 5-day forecast in 3-hour steps for the given coordinates.
     */
    @GET("forecast")
    suspend fun fetchWeather(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("units") units: String,
        @Query("appid") key: String
    ): WeatherMainObject
}
