/*
 * initViews lightens the system bar icons, builds WeatherDataViewModel with a WeatherRepository
 * through WeatherViewModelFactory, creates a GpsStatusReceiver that reports to WeatherCallback,
 * and launches WeatherLifecycleCollector in lifecycleScope. latitude, longitude, units and apiKey
 * are public state on the activity. onDestroy unregisters the receiver.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.databinding.ActivityWeatherBinding
import app.dialogs.setClickCallback
import app.prefs.AppPreferences
import app.repository.WeatherRepository
import app.viewmodel.BaseActivity
import app.weather.ui.LocationViewModel
import app.weather.ui.WeatherBindingInflater
import app.weather.ui.WeatherCallback
import app.weather.ui.WeatherDataViewModel
import app.weather.ui.WeatherLifecycleCollector
import app.weather.ui.WeatherViewModelFactory
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.mapbox.navigation.core.trip.TripCallbackDispatcher
import kotlinx.coroutines.launch

/**
 * Forecast for the current location: each location fix starts a fetch, whose rows, loader and error
 * reach the screen through WeatherCallback.
 */
class WeatherActivity : BaseActivity<ActivityWeatherBinding>(WeatherBindingInflater) {
    var adRequested = false
    var latitude = 0.0
    var longitude = 0.0
    val units = "metric"
    // The user's own key for the forecast service, from the settings; empty when none is set.
    val apiKey: String get() = AppPreferences.sharedPreferences.getString("weatherApiKey", null) ?: ""
    lateinit var weatherDataViewModel: WeatherDataViewModel
    lateinit var gpsStatusObserver: GpsStatusReceiver
    /**
     * Lazy without locking; locationViewModel() creates it on the first call, on the main thread.
     */
    private val viewModelLazy: Lazy<LocationViewModel> = lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 17))

    fun locationViewModel(): LocationViewModel = viewModelLazy.value

    override fun initViews() {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        // ViewModelProvider returns the same WeatherDataViewModel for this activity across
        // configuration changes, so the factory builds it only the first time.
        weatherDataViewModel = ViewModelProvider(this, WeatherViewModelFactory(WeatherRepository()))[WeatherDataViewModel::class.java]
        // Prevents a second receiver if initViews runs again on this instance; onDestroy
        // unregisters the one kept.
        if (!::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this, WeatherCallback(this, 0))
        }
        binding.ibBack.setClickCallback { finish() }
        // The collector runs in lifecycleScope and ends when the activity is destroyed.
        lifecycleScope.launch { WeatherLifecycleCollector(this@WeatherActivity).collect() }
    }

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, TripCallbackDispatcher(11))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the GPS status callbacks to WeatherCallback; this relies on
        // initViews having created the receiver.
        gpsStatusObserver.unregister()
    }
}
