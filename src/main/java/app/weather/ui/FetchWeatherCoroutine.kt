/*
 * Fetches a forecast through RetrofitInstance.api and turns each returned entry into a
 * WeatherModel of display strings for the view model. fetch() sets the loading flag, posts either
 * the mapped list or an error message, and clears the flag again in finally, whether the fetch
 * succeeded or failed.
 */
package app.weather.ui

import app.network.RetrofitInstance
import com.talronex.earthmap.navigation.travel.freeGPS.models.weathers.WeatherModel
import java.util.ArrayList

class FetchWeatherCoroutine(
    private val viewModel: WeatherDataViewModel,
    private val latitude: String, private val longitude: String, private val units: String, private val apiKey: String
) {
    suspend fun fetch() {
        viewModel.loading.postValue(true)
        try {
            val weather = RetrofitInstance.api.fetchWeather(latitude, longitude, units, apiKey)
            val list = ArrayList<WeatherModel>()
            for (index in weather.list.indices) {
                // %.0f rounds to a whole number in the default locale, so a temp of 21.6 becomes
                // "22°C".
                val temp = String.format("%.0f", weather.list[index].main!!.temp) + "°C"
                // Max and min stay bare numbers here, and the units are added when the range is
                // built: 15 and 24 give "15°C / 24°C".
                val tempMax = String.format("%.0f", weather.list[index].main!!.temp_max)
                val tempMin = String.format("%.0f", weather.list[index].main!!.temp_min)
                // Only the first weather entry supplies icon and description, and a null or empty
                // weather list throws into the catch below.
                val icon = weather.list[index].weather!![0].icon
                val description = weather.list[index].weather!![0].description
                val date = weather.list[index].dt_txt
                val pressure = weather.list[index].main!!.pressure.toString()
                val humidity = weather.list[index].main!!.humidity.toString() + " %"
                val windSpeed = weather.list[index].wind!!.speed.toString() + " m/s"
                val model = WeatherModel(
                    temp, "$tempMin°C / $tempMax°C", viewModel.iconRes(icon), description, date, pressure, humidity, windSpeed
                )
                list.add(model)
            }
            // The list is posted only after every entry has been mapped, so one bad entry drops
            // the whole forecast.
            viewModel.weatherList.postValue(list)
        } catch (e: Exception) {
            viewModel.errorMessage.postValue(e.message ?: "Something went wrong")
        } finally {
            viewModel.loading.postValue(false)
        }
    }
}
