/*
 * Keeps the weather screen's LiveData and maps condition codes to icons. iconRes looks only at the
 * first two characters, so "10d" and "10n" both give rain. A null code, a shorter code, or an
 * unmatched one such as "03" or "04" falls back to clouds.
 */
package app.weather.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.WeatherRepository
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.models.weathers.WeatherModel

class WeatherDataViewModel(val repository: WeatherRepository) : ViewModel() {
    /**
     * Each MutableLiveData starts with no value, so observers receive nothing until something
     * outside this class sets one.
     */
    val loading = MutableLiveData<Boolean>()
    val weatherList = MutableLiveData<ArrayList<WeatherModel>>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Maps a condition code such as "10d" to its drawable by the two digits; day and night share one.
     */
    fun iconRes(icon: String?): Int = when (icon?.take(2)) {
        "01" -> R.drawable.ic_weather_clear
        "02" -> R.drawable.ic_weather_few_clouds
        "09", "10" -> R.drawable.ic_weather_rain
        "11" -> R.drawable.ic_weather_thunderstorm
        "13" -> R.drawable.ic_weather_snow
        "50" -> R.drawable.ic_weather_mist
        else -> R.drawable.ic_weather_clouds
    }
}
