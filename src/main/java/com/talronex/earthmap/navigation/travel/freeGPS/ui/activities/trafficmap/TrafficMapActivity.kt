/*
 * Shows a traffic-styled Mapbox map with one place marker and moves the camera either to a place
 * picked from recent searches or to the device location held by the view model. initViews must run
 * first: it sets up the window, a GPS status receiver, an optional banner ad, the map, its
 * annotation manager, back handling and the button callbacks. showLocation, showPointMarker and
 * centerOnCurrentLocation all read the lateinit map fields set there. Each marker call clears this
 * manager's earlier annotations, so it shows at most one marker. onDestroy unregisters the
 * receiver and stops location updates.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap

import android.graphics.BitmapFactory
import android.location.Location
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.ads.AdBannerHelper
import app.brimetix.ActivityViewModelFactory
import app.brimetix.BackStackVisibilityListener
import app.brimetix.TaskDispatcher
import app.zenrotro.ActionDispatcher
import app.dialogs.hideView
import app.dialogs.setClickCallback
import app.databinding.ActivityTrafficMapBinding
import app.search.RecentSearchListener
import app.savedlocation.FunctionDispatcher
import app.viewmodel.BaseActivity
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
import trafficmap.ActivityTrafficMapInflater
import trafficmap.flyToRegionLevel
import trafficmap.flyToStreetLevel
import trafficmap.repeatOnStartedCollector
import trafficmap.TrafficMapActions
import trafficmap.TrafficMapViewModel
import kotlinx.coroutines.launch

class TrafficMapActivity : BaseActivity<ActivityTrafficMapBinding>(ActivityTrafficMapInflater),
    RecentSearchListener {
    companion object {
        @JvmStatic
        fun showLocation(activity: TrafficMapActivity, point: Point?) {
            if (point != null) {
                // Only act on coordinates inside the valid latitude/longitude ranges
                val latitude = point.latitude()
                if (latitude in -90.0..90.0) {
                    val longitude = point.longitude()
                    if (longitude in -180.0..180.0) {
                        activity.lifecycleScope.launch { activity.flyToRegionLevel(point) }
                        activity.showPointMarker(point)
                    }
                }
            }
        }

        const val initMarker = 0
    }
    /**
     * Point.fromLngLat takes longitude first, so the stored longitude must come before the
     * latitude here. The address text is filled before the map moves.
     */
    override fun onRecentSearchSelected(recentSearch: RecentSearchTable, isRecentPicked: Boolean) {
        binding.addressText.setText(recentSearch.recentAddress)
        showLocation(this, Point.fromLngLat(recentSearch.recentLongitude, recentSearch.recentLatitude))
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this relies on the view model being
     * first read from the main thread only.
     */
    val viewModel: Lazy<TrafficMapViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ActivityViewModelFactory(this, 15)
    )

    /**
     * Three-second (3000 ms) duration for camera animations.
     */
    val animationOptions: MapAnimationOptions = MapAnimationOptions.Builder().duration(3000L).build()

    /**
     * Starts true to match the traffic-day style that initViews loads.
     */
    var isDayStyle = true

    lateinit var gpsStatusObserver : GpsStatusReceiver

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, FunctionDispatcher(24))
    }

    override fun onItemClicked(id: String) {}

    /**
     * Declared as a field initializer, so the launcher is registered during construction, before
     * the activity is started, which the Activity Result API requires.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TaskDispatcher(this, 17)
    )

    override fun initViews() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        binding.addressText.isSelected = true

        // Only the first call creates the observer, so a repeated initViews keeps the one that
        // onDestroy later calls unregister() on.
        if(!this::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this, TrafficMapActions(this, 1))
        }

        // The flag picks between loading a banner and hiding the ad container. The loading text is
        // hidden in both branches.
        if (h2.j) {
            AdBannerHelper.loadBanner(this, binding.adContainer)
            binding.adLoadingLayout.loadingText.hideView()
        } else {
            binding.adContainer.hideView()
            binding.adLoadingLayout.loadingText.hideView()
        }

        // The map and annotation manager are assigned before anything can call showPointMarker,
        // which uses pointAnnotationManager.
        mapboxMap = binding.mapView.mapboxMap
        with(binding.mapView) {
            annotationApi = annotations
            pointAnnotationManager = annotationApi.createPointAnnotationManager()
        }

        mapboxMap.loadStyle("mapbox://styles/mapbox/traffic-day-v2")

        lifecycleScope.launch { repeatOnStartedCollector() }

        supportFragmentManager.addOnBackStackChangedListener(
            BackStackVisibilityListener(this, 6)
        )

        // Tying the callback to this activity makes it active only while the activity is at least
        // started, and removes it on destroy.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = TrafficMapActions(this, 2)
        )

        binding.run {
            backButton.setClickCallback(TrafficMapActions(this@TrafficMapActivity, 4))
            binding.voiceButton.setClickCallback(TrafficMapActions(this@TrafficMapActivity, 6))
            addressText.setClickCallback(TrafficMapActions(this@TrafficMapActivity, 5))
            myLocationButton.setClickCallback(TrafficMapActions(this@TrafficMapActivity, 3))
            trafficButton.setClickCallback(ActionDispatcher(12, this@TrafficMapActivity, this))
            zoomInButton.setClickCallback(TrafficMapActions(this@TrafficMapActivity, 7))
            zoomOutButton.setClickCallback(TrafficMapActions(this@TrafficMapActivity, 0))
        }
    }

    /**
     * Deleting all annotations first leaves exactly one marker after each call. The icon bitmap is
     * decoded again on every call.
     */
    fun showPointMarker(point: Point) {
        pointAnnotationManager.deleteAll()
        val iconImage = BitmapFactory.decodeResource(resources, R.drawable.marker24)
        val pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(point)
            .withIconImage(iconImage)
        pointAnnotationManager.create(pointAnnotationOptions)
    }

    /**
     * Reads the latest location once instead of collecting it. A null location does nothing. This
     * flies to street level, while showLocation flies to region level.
     */
    fun centerOnCurrentLocation() {
        val location = viewModel.value.locationState.value
        location?.let {
            val point = Point.fromLngLat(location.longitude, location.latitude)
            point?.let {
                // Only act on coordinates inside the valid latitude/longitude ranges
                val latitude = point.latitude()
                if (latitude in -90.0..90.0) {
                    val longitude = point.longitude()
                    if (longitude in -180.0..180.0) {
                        lifecycleScope.launch { flyToStreetLevel(point) }
                        showPointMarker(point)
                    }
                }
            }
        }
    }

    lateinit var mapboxMap : MapboxMap

    /**
     * gpsStatusObserver is lateinit, so this relies on initViews having run; reading
     * viewModel.value here creates the view model if nothing did earlier.
     */
    override fun onDestroy() {
        super.onDestroy()
        gpsStatusObserver.unregister()
        viewModel.value.getLocationUseCase.stopUpdates()
    }

    lateinit var annotationApi: AnnotationPlugin
    /**
     * Set in initViews and used by both marker paths. Reading it before initViews throws.
     */
    lateinit var pointAnnotationManager: PointAnnotationManager
}
