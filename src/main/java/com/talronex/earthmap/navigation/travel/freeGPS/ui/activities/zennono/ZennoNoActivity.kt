/*
 * Sets up a Mapbox map whose style load goes to StyleLoadDispatcher, a point annotation manager
 * for the pin, a search fragment shown over the map, and a speech launcher whose result goes to
 * TaskDispatcher. Every way of choosing a place ends in showPoint. A recent search picked in the
 * fragment arrives through onRecentSearchSelected, and the location button uses the latest value
 * of the view model's locationState. onDestroy unregisters the GPS status receiver and stops the
 * location updates.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono

import android.content.Intent
import android.graphics.BitmapFactory
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.brimetix.BackStackVisibilityListener
import app.brimetix.TaskDispatcher
import app.databinding.ZennoNoBinding
import app.dialogs.setClickCallback
import app.dialogs.showConfirmAlert
import app.dialogs.showToast
import app.geocoder.GeocoderHelper
import app.insets.InsetsListener
import app.search.RecentSearchListener
import app.satellitemap.ui.GeocodeViewModel
import app.search.SearchFragment
import app.viewmodel.BaseActivity
import app.zenrotro.StyleLoadDispatcher
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import java.util.Locale

/**
 * The 3D city map: buildings are extruded once the style has loaded (StyleLoadDispatcher 3), with
 * the pulsing location puck. Search, voice search and "my location" fly there in a tilted view.
 */
class ZennoNoActivity : BaseActivity<ZennoNoBinding>(ZennoNoBinding::inflate), RecentSearchListener {

    val viewModel: GeocodeViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 14))

    /**
     * Shared by every flyTo in showPoint, so each flight takes three seconds.
     */
    val animationOptions: MapAnimationOptions = MapAnimationOptions.Builder().duration(3000L).build()

    lateinit var pointAnnotationManager: PointAnnotationManager
    lateinit var gpsStatusObserver: GpsStatusReceiver

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; registering from a click handler would throw.
     */
    val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaskDispatcher(this, 15))

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(23))
    }

    override fun initViews() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        binding.addressText.isSelected = true
        // The guard keeps a single receiver even if initViews runs again. A false status opens a
        // confirm alert whose two callbacks do nothing.
        if (!this::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this) { if (!(it as Boolean)) showConfirmAlert({}, {}) }
        }
        // showPoint uses this lateinit field, so it must be set before any click or search result
        // can reach showPoint.
        pointAnnotationManager = binding.mapView.annotations.createPointAnnotationManager()
        binding.mapView.mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12", StyleLoadDispatcher(this, 3))
        supportFragmentManager.addOnBackStackChangedListener(BackStackVisibilityListener(this, 5))
        onBackPressedDispatcher.addCallback(this) {
            // Back closes an open search first, then the screen.
            if (binding.searchFrg.visibility == View.VISIBLE) {
                binding.searchFrg.visibility = View.GONE
                // Removes the top SearchFragment by undoing the back-stack entry that the
                // address-bar tap added.
                supportFragmentManager.popBackStackImmediate()
            } else {
                finish()
            }
        }
        binding.backButton.setClickCallback { finish() }
        binding.addressText.setClickCallback {
            binding.searchFrg.visibility = View.VISIBLE
            // add() puts a new fragment on top of any already there, and the fragment stays until
            // its back-stack entry is popped, here by the back callback.
            supportFragmentManager.beginTransaction().add(R.id.searchFrg, SearchFragment()).addToBackStack("").commit()
        }
        binding.voiceButton.setClickCallback {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                .putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak something...")
            // launch throws ActivityNotFoundException when no app handles speech recognition. The
            // message is then shown as a toast instead of crashing the screen.
            try {
                speechLauncher.launch(intent)
            } catch (e: Exception) {
                showToast(e.message.toString())
            }
        }
        // Read here, so the location updates start with the screen and "my location" has the last fix.
        val locationState = viewModel.locationState
        binding.myLocationButton.setClickCallback {
            // A null value, before the first fix, makes the tap do nothing. fromLngLat takes
            // longitude before latitude.
            locationState.value?.let { showPoint(Point.fromLngLat(it.longitude, it.latitude)) }
        }
    }

    /**
     * Flies to the point at building zoom, tilted so the extruded buildings show, pins it, and shows
     * its address in the bar (a null address leaves the bar's text unchanged).
     */
    fun showPoint(point: Point) {
        binding.mapView.camera.flyTo(CameraOptions.Builder().center(point).zoom(16.5).pitch(60.0).bearing(0.0).build(), animationOptions)
        GeocoderHelper.getInstance(this).getAddress(point.latitude(), point.longitude())?.let { binding.addressText.text = it }
        // Clearing first keeps at most one pin from showPoint on the map.
        pointAnnotationManager.deleteAll()
        pointAnnotationManager.create(
            PointAnnotationOptions().withPoint(point)
                .withIconImage(BitmapFactory.decodeResource(resources, R.drawable.ic_marker_pin))
        )
    }

    override fun onRecentSearchSelected(recentSearch: RecentSearchTable, isRecentPicked: Boolean) {
        // The stored address is shown first; showPoint replaces it only if the geocoder returns a
        // non-null address.
        binding.addressText.text = recentSearch.recentAddress
        showPoint(Point.fromLngLat(recentSearch.recentLongitude, recentSearch.recentLatitude))
    }

    override fun onItemClicked(id: String) {}

    override fun onDestroy() {
        super.onDestroy()
        gpsStatusObserver.unregister()
        // Stops the updates that began when initViews read locationState.
        viewModel.getLocationUseCase.stopUpdates()
    }

    companion object {
        const val initMarker = 0
    }
}
