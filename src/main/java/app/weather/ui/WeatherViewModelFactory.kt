/*
 * Supplies WeatherDataViewModel with the repository it was given, and the result is cast unchecked
 * to the requested type T.
 */
package app.weather.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.WeatherRepository

class WeatherViewModelFactory(private val repository: WeatherRepository) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return WeatherDataViewModel(repository) as T
  }
}
