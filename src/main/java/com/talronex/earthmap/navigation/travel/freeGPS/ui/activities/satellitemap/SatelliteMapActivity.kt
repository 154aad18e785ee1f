/*
 * Shows a satellite-streets Mapbox map with an address bar and a single pin, and moves the camera
 * to places picked from recent searches or to the last location fix. initViews must run first: it
 * creates the GPS status receiver, shows or hides the banner area, sets up the map and its point
 * annotation manager, starts the view-model collector, and wires back handling and one
 * SatelliteMapClickListener per button. moveToPoint and moveToCurrentLocation follow the same
 * steps: check the coordinate range, launch a camera flight on lifecycleScope, then replace the
 * pin through addPointAnnotation. onDestroy unregisters the receiver and stops location updates.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap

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
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import app.brimetix.BackStackVisibilityListener
import app.brimetix.TaskDispatcher
import app.ads.AdBannerHelper
import app.brimetix.ActivityViewModelFactory
import app.databinding.ActivitySatelliteMapBinding
import app.dialogs.hideView
import app.dialogs.setClickCallback
import app.insets.InsetsListener
import app.search.RecentSearchListener
import app.satellitemap.ui.SatelliteMapBindingInflater
import app.satellitemap.ui.flyToPointClose
import app.satellitemap.ui.flyToPointFar
import app.satellitemap.ui.GeocodeViewModel
import app.satellitemap.ui.repeatOnStartedSatelliteMap
import app.satellitemap.ui.SatelliteMapClickListener
import app.viewmodel.BaseActivity
import kotlinx.coroutines.launch

/**
 * Receives entries chosen in the search UI through RecentSearchListener; onItemClicked is left
 * empty.
 */
class SatelliteMapActivity : BaseActivity<ActivitySatelliteMapBinding>(
    bindingInflater = SatelliteMapBindingInflater.INFLATER
), RecentSearchListener {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must come from a single thread;
     * this view model supplies locationState and getLocationUseCase, both used below.
     */
    val viewModel: GeocodeViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 11))
    lateinit var gpsStatusObserver: GpsStatusReceiver
    var isPlainSatellite = false
    lateinit var mapboxMap: MapboxMap
    lateinit var annotationApi: AnnotationPlugin
    /**
     * addPointAnnotation clears this manager before adding, so it holds at most one pin at a time.
     */
    lateinit var pointAnnotationManager: PointAnnotationManager

    override fun initViews() {
        // Set status bar appearance
        val windowInsetsController = WindowCompat.getInsetsController(
            window, window.decorView
        )
        // Light status bar icons
        windowInsetsController.isAppearanceLightStatusBars = true
        // Light navigation bar icons
        windowInsetsController.isAppearanceLightNavigationBars = true
        // A TextView runs a marquee only while selected, so this lets long addresses scroll when
        // the layout uses marquee ellipsizing.
        binding.addressText.isSelected = true
        // Observe GPS/location services
        if (!this::gpsStatusObserver.isInitialized) {
            // The guard keeps the first instance if initViews runs again, so only one is ever
            // created.
            gpsStatusObserver = GpsStatusReceiver(this, SatelliteMapClickListener(this, 1))
        }
        // Load banner ad
        if (h2.j) {
            AdBannerHelper.loadBanner(this, binding.adContainer)
            // The loading text is hidden in both branches; only the ad container depends on the
            // flag.
            binding.adLoadingLayout.loadingText.hideView()

        } else {
            // With no banner, the container itself is hidden as well as the loading text.
            binding.adContainer.hideView()
            binding.adLoadingLayout.loadingText.hideView()

        }
        // Initialize map
        mapboxMap = binding.mapView.mapboxMap
        annotationApi = binding.mapView.annotations
        // The annotation helpers below use these lateinit fields, so they must not be called
        // before initViews has run.
        pointAnnotationManager = annotationApi.createPointAnnotationManager()
        // The style URI is fixed, so every start of initViews shows satellite-streets.
        mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")

        // Observe view-model data
        lifecycleScope.launch { repeatOnStartedSatelliteMap() }
        // Fragment stack visibility
        supportFragmentManager.addOnBackStackChangedListener(
            BackStackVisibilityListener(this, 3)
        )

        // Back presses go to the listener with index 2 instead of the default finish; passing this
        // activity as owner removes the callback once the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this, onBackPressed = SatelliteMapClickListener(this, 2)
        )

        // Each button gets its own SatelliteMapClickListener holding this activity, and the
        // listeners differ only in the index passed.
        binding.myLocationButton.setClickCallback(SatelliteMapClickListener(this, 3))
        binding.zoomOutButton.setClickCallback(SatelliteMapClickListener(this, 8))
        binding.addressText.setClickCallback(SatelliteMapClickListener(this, 5))
        binding.voiceButton.setClickCallback(SatelliteMapClickListener(this, 6))
        binding.zoomInButton.setClickCallback(SatelliteMapClickListener(this, 7))
        binding.mapStyleButton.setClickCallback(SatelliteMapClickListener(this, 0))
        binding.backButton.setClickCallback(SatelliteMapClickListener(this, 4))

   }

    override fun onItemClicked(id: String) {}

    /**
     * Shows the chosen address first, then hands the coordinates to moveToPoint for the flight and
     * pin.
     */
    override fun onRecentSearchSelected(recentSearchTable: RecentSearchTable, isRecentPicked: Boolean) {
        binding.addressText.text = recentSearchTable.recentAddress
        // Point.fromLngLat takes longitude first: a row with latitude 48.85 and longitude 2.35
        // becomes a point with longitude 2.35 and latitude 48.85.
        moveToPoint(this, Point.fromLngLat(recentSearchTable.recentLongitude, recentSearchTable.recentLatitude))
    }

    /**
     * Insets are applied to evParent, not to the rootView passed in.
     */
    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.evParent,
            InsetsListener(27)
        )
    }

    /* ---------- Animation ---------- */
    val animationOptions =
        MapAnimationOptions.Builder()
            .duration(3000)
            .build()

    companion object {
        // @JvmStatic also puts the method on the class itself, so Java callers don't need to go
        // through Companion.
        @JvmStatic
        fun moveToPoint(activity: SatelliteMapActivity, point: Point?) {
            point?.let {
                // Both ends are inclusive: latitude 90.0 passes, 90.5 fails, and then neither the
                // camera move nor the pin happens. A null point is skipped too.
                if (it.latitude() in -90.0..90.0 && it.longitude() in -180.0..180.0) {

                    // launch returns at once, so the pin below is placed before the flight
                    // finishes.
                    activity.lifecycleScope.launch { activity.flyToPointFar(it) }

                    activity.addPointAnnotation(it)
                }
            }
        }

        const val DEFAULT_INDEX: Int = 0
    }

    /* ---------- Results ---------- */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaskDispatcher(this, 8))

    override fun onDestroy() {
        super.onDestroy()
        // gpsStatusObserver is lateinit, so this call needs initViews to have run.
        gpsStatusObserver.unregister()
        viewModel.getLocationUseCase.stopUpdates()
    }

    /* ---------- Map helpers ---------- */
    fun addPointAnnotation(point: Point) {
        // Clearing first means a new place replaces the old marker instead of adding another.
        pointAnnotationManager.deleteAll()
        // The icon is decoded from resources again on every call.
        val bmp =
            BitmapFactory.decodeResource(resources, R.drawable.ic_saved_location)
        val pointAnnotationOptions: PointAnnotationOptions =
            PointAnnotationOptions().withPoint(point).withIconImage(bmp)
        pointAnnotationManager.create(pointAnnotationOptions)
    }

    fun moveToCurrentLocation() {
        // The last fix is used. With no fix yet, nothing happens.
        val location = viewModel.locationState.value
        // Longitude goes first again, matching the parameter order of fromLngLat.
        location?.let { currentLocation ->
            val currentPosition = Point.fromLngLat(currentLocation.longitude, currentLocation.latitude)
            currentPosition?.let {
                if (it.latitude() in -90.0..90.0 && it.longitude() in -180.0..180.0) {

                    // This uses flyToPointClose, while moveToPoint uses flyToPointFar for searched
                    // places.
                    lifecycleScope.launch { flyToPointClose(it) }

                    addPointAnnotation(it)
                }
            }


        }
    }
}
