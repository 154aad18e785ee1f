package app.repository

/**
 * Handed to WeatherDataViewModel by WeatherViewModelFactory; the forecast itself is fetched by
 * FetchWeatherCoroutine through RetrofitInstance.
 */
class WeatherRepository
