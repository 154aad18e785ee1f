/*
 * Shows a satellite-streets Mapbox map with a single pin, a search address bar, and voice,
 * my-location, style and save buttons. initViews sets up the GPS status receiver, the banner area,
 * the map with its point annotation manager, a view-model collector, back handling, the button
 * listeners and a map-tap handler, and it must run before any map helper or onDestroy. Camera
 * moves go through moveToPoint or moveToPointFar. Each one checks the coordinate range, launches a
 * fly coroutine on lifecycleScope and replaces the pin, and moveToCurrentLocation reuses
 * moveToPoint. Two lazily built view models are involved: GeocodeViewModel holds the location
 * state and updates, and SavedLocationViewModel is the second one.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations

import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.google.android.gms.internal.measurement.h2
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import app.brimetix.BackStackVisibilityListener
import app.brimetix.TaskDispatcher
import app.ads.AdBannerHelper
import app.brimetix.MapClickHandler
import app.zenrotro.ActionDispatcher
import app.databinding.SaveLocationMapBinding
import app.dialogs.hideView
import app.dialogs.setClickCallback
import app.insets.InsetsListener
import app.search.RecentSearchListener
import app.satellitemap.ui.GeocodeViewModel
import app.savedlocation.ActivityViewModelProvider
import app.savedlocation.FlyToLocationCoroutine
import app.savedlocation.FlyToZoomedLocationCoroutine
import app.savedlocation.RepeatOnStartedLocationCoroutine
import app.savedlocation.SaveLocationMapBindingInflater
import app.savedlocation.SaveLocationMapClickListener
import app.savedlocation.SavedLocationViewModel
import app.viewmodel.BaseActivity
import kotlinx.coroutines.launch

/**
 * Takes entries chosen in the search UI through RecentSearchListener; onItemClicked does nothing.
 */
class SaveLocationMapActivity :
    BaseActivity<SaveLocationMapBinding>(SaveLocationMapBindingInflater.INFLATER), RecentSearchListener {

    /**
     * Both lazies skip locking, so their first reads must come from one thread. The provider gets
     * index 0 here and index 1 below, matching the two declared view-model types.
     */
    val gpsViewModel: GeocodeViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelProvider(this, 0))
    val locationViewModel: SavedLocationViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelProvider(this, 1))
    lateinit var gpsStatusObserver: GpsStatusReceiver
    var isStreetStyle = false
    /**
     * Starts at longitude 0, latitude 0; nothing in this class assigns it afterwards.
     */
    var selectedPoint: Point = Point.fromLngLat(0.0, 0.0)
    lateinit var mapboxMap: MapboxMap
    lateinit var annotationApi: AnnotationPlugin
    /**
     * addPointAnnotation empties this manager before each add, so it carries at most one pin.
     */
    lateinit var pointAnnotationManager: PointAnnotationManager

    /**
     * The insets listener goes on evParent rather than on the rootView argument.
     */
    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.evParent,
            InsetsListener(29)
        )
    }

    override fun initViews() {
        val windowInsetsController = WindowCompat.getInsetsController(
            window, window.decorView
        )
        // Light status bar icons
        windowInsetsController.isAppearanceLightStatusBars = true
        // Light navigation bar icons
        windowInsetsController.isAppearanceLightNavigationBars = true


        // Selection is what lets a marquee TextView scroll, so long addresses can move when the
        // layout enables marquee.
        binding.addressText.isSelected = true
        if (!this::gpsStatusObserver.isInitialized)
            // Created only on the first initViews call; later calls keep the existing instance.
            gpsStatusObserver = GpsStatusReceiver(this, SaveLocationMapClickListener(this, 0))
        if (h2.j) {
            AdBannerHelper.loadBanner(this, binding.adContainer)
            // The loading text is hidden whether or not a banner is requested.
            binding.adLoadingLayout.loadingText.hideView()

        } else {
            binding.adContainer.hideView()
            binding.adLoadingLayout.loadingText.hideView()

        }

        // Initialize map
        mapboxMap = binding.mapView.mapboxMap
        annotationApi = binding.mapView.annotations
        pointAnnotationManager = annotationApi.createPointAnnotationManager()
        // The style URI is hard-coded, so the map always opens on satellite-streets.
        mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")

        // Observe view-model data
        lifecycleScope.launch { RepeatOnStartedLocationCoroutine(this@SaveLocationMapActivity)() }
        // Fragment stack visibility
        supportFragmentManager.addOnBackStackChangedListener(
            BackStackVisibilityListener(this, 4)
        )

        // Back presses go to listener index 1. Passing this activity as owner drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this, onBackPressed = SaveLocationMapClickListener(this, 1)
        )

        // The buttons here and below, apart from the style toggle, each get a
        // SaveLocationMapClickListener that differs only in its index.
        binding.backButton.setClickCallback(SaveLocationMapClickListener(this, 2))
        binding.voiceButton.setClickCallback(SaveLocationMapClickListener(this, 3))
        binding.addressText.setClickCallback(SaveLocationMapClickListener(this, 4))
        binding.myLocationButton.setClickCallback(SaveLocationMapClickListener(this, 5))
        // The style toggle gets the binding through ActionDispatcher, unlike the other buttons,
        // which use SaveLocationMapClickListener.
        binding.mapStyleButton.setClickCallback(ActionDispatcher(6, this, binding))
        // The save button also uses index 6, but on SaveLocationMapClickListener, a separate class
        // from the ActionDispatcher used for the style button.
        binding.saveLocation.setClickCallback(SaveLocationMapClickListener(this, 6))
        // Taps on the map surface itself go to MapClickHandler with index 2.
        binding.mapView.getMapboxMap().addOnMapClickListener(MapClickHandler(this, 2))

    }

    override fun onItemClicked(id: String) {}

    override fun onRecentSearchSelected(recentSearchTable: RecentSearchTable, isRecentPicked: Boolean) {
        binding.addressText.text = recentSearchTable.recentAddress
        // Longitude comes first in fromLngLat. Recent-search picks use the zoomed fly coroutine
        // through moveToPointFar.
        moveToPointFar(this, Point.fromLngLat(recentSearchTable.recentLongitude, recentSearchTable.recentLatitude))
    }

    /* ---------- Animation ---------- */
    val animationOptions =
        MapAnimationOptions.Builder()
            .duration(3000)
            .build()

    companion object {
        // Null points are skipped, and coordinates outside the inclusive ranges are too: longitude
        // 181.0 fails, and then there is no flight and no pin. The flight is launched and the pin
        // is placed right away, without waiting for the camera.
        @JvmStatic
        fun moveToPoint(activity: SaveLocationMapActivity, point: Point?) {
            point?.let {
                if (it.latitude() in -90.0..90.0 && it.longitude() in -180.0..180.0) {
                    activity.lifecycleScope.launch { FlyToLocationCoroutine(activity, it)() }
                    activity.addPointAnnotation(it)
                }
            }
        }

        @JvmStatic
        fun moveToPointFar(activity: SaveLocationMapActivity, point: Point?) {
            point?.let {
                if (it.latitude() in -90.0..90.0 && it.longitude() in -180.0..180.0) {
                    activity.lifecycleScope.launch { FlyToZoomedLocationCoroutine(activity, it)() }
                    activity.addPointAnnotation(it)
                }
            }
        }

        const val initMarker: Int = 0
    }

    /* ---------- Results ---------- */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TaskDispatcher(this, 10)
    )

    override fun onDestroy() {
        super.onDestroy()
        // gpsStatusObserver is lateinit, so initViews must have run before the activity is
        // destroyed.
        gpsStatusObserver.unregister()
        gpsViewModel.getLocationUseCase.stopUpdates()
    }

    /* ---------- Map helpers ---------- */
    fun addPointAnnotation(point: Point) {
        // Deleting first replaces any earlier marker, so only the newest point is shown.
        pointAnnotationManager.deleteAll()
        // The drawable is decoded into a new bitmap on each call.
        val bmp =
            BitmapFactory.decodeResource(resources, R.drawable.ic_saved_location)
        val pointAnnotationOptions: PointAnnotationOptions =
            PointAnnotationOptions().withPoint(point).withIconImage(bmp)
        pointAnnotationManager.create(pointAnnotationOptions)
    }

    fun moveToCurrentLocation() {
        // Going through moveToPoint applies its range check and pin. With no fix yet nothing happens.
        gpsViewModel.locationState.value
            ?.let { currentLocation ->
                moveToPoint(
                    this@SaveLocationMapActivity,
                    point = Point.fromLngLat(currentLocation.longitude, currentLocation.latitude)
                )
            }
    }
}
