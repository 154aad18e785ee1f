/*
 * Shows the current location on a Mapbox map. initViews loads the streets style, creates the pin
 * manager, launches repeatCollectLocation and wires each button to MapControlsHandler or
 * MapButtonHandler by index. showCurrentLocation reads the view model's latest fix, animates the
 * camera there and replaces any pin with a single new one. The GpsStatusReceiver and the view
 * model's location updates last until onDestroy stops them.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation

import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.databinding.MapControlsBinding
import app.dialogs.setClickCallback
import app.insets.InsetsListener
import app.mylocation.MapButtonHandler
import app.mylocation.MapControlsHandler
import app.mylocation.MyLocationMapBindingInflater
import app.mylocation.MyLocationViewModel
import app.mylocation.moveToLocation
import app.mylocation.repeatCollectLocation
import app.viewmodel.BaseActivity
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.talronex.earthmap.navigation.travel.freeGPS.R
import kotlinx.coroutines.launch

/**
 * Shows the current location: each fix flies the map there with a pin, its address as the title and
 * its latitude and longitude below; share and copy send them on.
 */
class MyLocationMapActivity : BaseActivity<MapControlsBinding>(MyLocationMapBindingInflater.INFLATER) {

    /**
     * The view model is built through ActivityViewModelFactory on first read;
     * LazyThreadSafetyMode.NONE skips locking, so it is read only on the main thread.
     */
    val viewModel: MyLocationViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 5))

    /** The animated camera moves last 3000 ms. */
    val animationOptions: MapAnimationOptions = MapAnimationOptions.Builder().duration(3000L).build()

    /** The style toggle: true while the satellite style is shown. */
    var isSatelliteStyle = false

    lateinit var mapboxMap: MapboxMap
    lateinit var pointAnnotationManager: PointAnnotationManager
    lateinit var gpsStatusObserver: GpsStatusReceiver

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, InsetsListener(5))
    }

    override fun initViews() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // TextView marquee scrolling runs only while the view is selected, so the selected state
        // is set once here.
        binding.addressText.isSelected = true
        // The isInitialized check stops a second receiver from being created if initViews runs
        // again on this instance; onDestroy unregisters the one that is kept.
        if (!this::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this, MapControlsHandler(this, 0))
        }
        mapboxMap = binding.mapView.mapboxMap
        // One annotation manager holds every pin this screen draws, which lets showCurrentLocation
        // clear them all with deleteAll.
        pointAnnotationManager = binding.mapView.annotations.createPointAnnotationManager()
        mapboxMap.loadStyle("mapbox://styles/mapbox/streets-v12")
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launch { repeatCollectLocation() }
        // The back callback is tied to this activity's lifecycle and is dropped along with it.
        onBackPressedDispatcher.addCallback(this, onBackPressed = MapControlsHandler(this, 1))
        binding.myLocationButton.setClickCallback(MapControlsHandler(this, 2))
        binding.backButton.setClickCallback(MapControlsHandler(this, 3))
        binding.zoomInButton.setClickCallback(MapControlsHandler(this, 4))
        binding.zoomOutButton.setClickCallback(MapControlsHandler(this, 5))
        binding.mapStyleButton.setClickCallback(MapButtonHandler(this, binding, 0))
        binding.shareButton.setClickCallback(MapButtonHandler(this, binding, 1))
        binding.copyButton.setClickCallback(MapButtonHandler(this, binding, 2))
    }

    /** Flies to the last fix and pins it; with no fix yet nothing changes. */
    fun showCurrentLocation() {
        val location = viewModel.locationState.value ?: return
        // fromLngLat takes longitude first and latitude second; swapping the two would put the pin
        // in the wrong place.
        val point = Point.fromLngLat(location.longitude, location.latitude)
        // The camera move runs in its own coroutine, so the pin below is replaced at once while
        // the animation is still in progress.
        lifecycleScope.launch { moveToLocation(point) }
        // deleteAll before create leaves exactly one pin on the map, however often this method
        // runs.
        pointAnnotationManager.deleteAll()
        pointAnnotationManager.create(
            PointAnnotationOptions().withPoint(point)
                .withIconImage(BitmapFactory.decodeResource(resources, R.drawable.ic_marker_pin))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ends the GPS status callbacks and the location updates once the screen is gone; it
        // relies on initViews having created the receiver.
        gpsStatusObserver.unregister()
        viewModel.locationUseCase.stopUpdates()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
