/*
 * Lets the user pick a start and a destination on a Mapbox map and then ask for a route.
 * `onCreate` sets the access token, inflates the binding, and builds the map objects: the viewport
 * data source and one shared point annotation manager. It then loads the style and registers
 * back-stack, back-press and click callbacks. `showCurrentLocation` takes the view model's latest
 * location as `startPoint`, and `onRecentSearchSelected` takes a saved search as `endPoint`. Each
 * of them flies the camera and replaces every marker with its own. `onDestroy` unregisters the GPS
 * observer and stops location updates, so both must exist by then.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder

import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.brimetix.BackStackVisibilityListener
import app.zenrotro.ActionDispatcher
import app.zenrotro.StyleLoadDispatcher
import kotlinx.coroutines.launch
import app.databinding.ActivityRouteFinderBinding
import app.dialogs.setClickCallback
import app.insets.InsetsListener
import app.navigation.RouteUpdateListener
import app.navigation.FlyToEndPointCoroutine
import app.navigation.FlyToStartPointCoroutine
import app.navigation.BaseNavigationMapActivity
import app.navigation.RepeatOnStartedCoroutine
import app.navigation.RouteFinderCallback
import app.navigation.RouteFinderViewModel
import app.search.RecentSearchListener
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.navigation.ui.maps.camera.data.MapboxNavigationViewportDataSource
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable

class RouteFinderMapActivity : BaseNavigationMapActivity(), RecentSearchListener {
    /**
     * These `lateinit` fields are assigned in `onCreate`. Reading any of them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var annotationApi: AnnotationPlugin
    lateinit var gpsStatusObserver: GpsStatusReceiver
    lateinit var binding: ActivityRouteFinderBinding
    lateinit var pointAnnotationManager: PointAnnotationManager
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory<RouteFinderViewModel>(this, 10))
    /**
     * Camera animations built from these options last 3000 ms.
     */
    val animationOptions = MapAnimationOptions.Builder().duration(3000L).build()
    val routeUpdateListener = RouteUpdateListener(this, 2)

    //<editor-fold desc="Overrides functions">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The token is set before the binding inflates the map view, because a MapView
        // needs the token when it is created.
        MapboxOptions.accessToken =
            getString(
                R.string.mapbox_access_token
            )
        // Edge-to-edge drawing puts content behind the system bars. The insets listener on
        // `rl_contents` below supplies the padding this needs.
        enableEdgeToEdge()
        binding =
            ActivityRouteFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // True asks for dark icons, which suit the light bars of this screen.
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.rl_contents), InsetsListener(26))
        binding.currentLocationText.isSelected = true
        binding.destinationText.isSelected = true
        // onDestroy calls unregister() on this observer without a check, so it must be assigned here.
        if (!::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this, RouteFinderCallback(this, 0))
        }
        mapboxMap = binding.mapView.getMapboxMap()
        // The viewport data source is bound to this map instance, so it must be created after
        // `mapboxMap` is assigned.
        viewportDataSource = MapboxNavigationViewportDataSource(mapboxMap)
        annotationApi = binding.mapView.annotations
        // Both marker methods share this single manager. Because each calls `deleteAll`, only one
        // marker shows at a time.
        pointAnnotationManager = annotationApi.createPointAnnotationManager()
        // The style loads asynchronously, and `StyleLoadDispatcher` handles the result once
        // loading finishes.
        mapboxMap.loadStyleUri(
            "mapbox://styles/mapbox/navigation-day-v1",
            StyleLoadDispatcher(this, 2)
        )
        lifecycleScope.launch { RepeatOnStartedCoroutine(this@RouteFinderMapActivity).run() }
        getSupportFragmentManager().addOnBackStackChangedListener(
            BackStackVisibilityListener(
                this,
                2
            )
        )
        // Passing the activity as lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = RouteFinderCallback(this, 1)
        )
        setClickCallback(
            binding.destinationText,
            ActionDispatcher(4, this, binding)
        )
        setClickCallback(
            binding.myLocationButton,
            RouteFinderCallback(this, 2)
        )
        setClickCallback(
            binding.backButton,
            RouteFinderCallback(this, 3)
        )
        setClickCallback(
            binding.findRouteButton,
            RouteFinderCallback(this, 4)
        )
        setClickCallback(
            binding.startNavigationButton,
            RouteFinderCallback(this, 5)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        gpsStatusObserver.unregister()
        // Stops location updates so they do not continue after the screen is gone.
        viewModel.getLocationUseCase.stopUpdates()
    }
    //</editor-fold>

    //<editor-fold desc="user define functions">
    fun showCurrentLocation() {
        // The value is null until a location has arrived. In that case the method does nothing.
        val location: Location? = viewModel.locationState.value
        if (location != null) {
            // `fromLngLat` takes longitude first. `startPoint` is assigned before the range
            // checks, so it is updated even when no marker is drawn.
            this.startPoint = Point.fromLngLat(
                location.longitude,
                location.latitude
            )
            val point =
                Point.fromLngLat(location.longitude, location.latitude)
            if (point != null) {
                val latitude = point.latitude()
                // Markers are only placed for coordinates inside the valid range
                if (-90.0 <= latitude && latitude <= 90.0) {
                    val longitude = point.longitude()
                    if (-180.0 <= longitude && longitude <= 180.0) {
                        lifecycleScope.launch { FlyToStartPointCoroutine(this@RouteFinderMapActivity, point).run() }
                        // Removes any destination marker too, so after this call only the source
                        // marker remains.
                        pointAnnotationManager.deleteAll()
                        // The bitmap is decoded from resources again on each call.
                        val iconImage = BitmapFactory.decodeResource(
                            resources,
                            R.drawable.marker_source
                        )
                        pointAnnotationManager.create(
                            PointAnnotationOptions()
                                .withPoint(point)
                                .withIconImage(iconImage)
                        )
                        return
                    }
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Overrides functions">
    override fun onRecentSearchSelected(recentSearchTable: RecentSearchTable, isRecentPicked: Boolean) {
        // Longitude comes first, so the saved longitude and latitude are passed in that order.
        val point =
            Point.fromLngLat(
                recentSearchTable.recentLongitude,
                recentSearchTable.recentLatitude
            )
        if (point != null) {
            val latitude = point.latitude()
            // Unlike `showCurrentLocation`, the point is checked before any field is set. A
            // latitude of -91.0 leaves `endPoint` and the button unchanged.
            if (-90.0 <= latitude && latitude <= 90.0) {
                val longitude = point.longitude()
                if (-180.0 <= longitude && longitude <= 180.0) {
                    lifecycleScope.launch { FlyToEndPointCoroutine(this@RouteFinderMapActivity, point).run() }
                    // This clears the start marker as well, leaving only the destination marker on
                    // the map.
                    pointAnnotationManager.deleteAll()
                    val iconImage = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.marker_destination
                    )
                    pointAnnotationManager.create(
                        PointAnnotationOptions()
                            .withPoint(point)
                            .withIconImage(iconImage)
                    )
                    this.endPoint = point
                    // The find-route button is revealed only after a valid destination has been
                    // stored.
                    binding.findRouteButton.visibility = View.VISIBLE
                    return
                }
            }
        }
    }

    /**
     * Item clicks are ignored on this screen.
     */
    override fun onItemClicked(id: String) {}
    //</editor-fold>

    companion object { const val N = 0 }
}
