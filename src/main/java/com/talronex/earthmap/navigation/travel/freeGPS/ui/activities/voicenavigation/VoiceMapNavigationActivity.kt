/*
 * Shows a navigation-styled Mapbox map on which the device's current position becomes the route
 * start point and is marked with one marker. onCreate sets the Mapbox access token before
 * inflating the layout, then sets up window insets, the GPS status receiver, the map, viewport
 * data source and annotation manager, the style load, a lifecycle coroutine and the button
 * handlers, in that order. updateCurrentLocation reads the location from the lazily created view
 * model, stores it as startPoint, flies the camera there and replaces the marker. onDestroy
 * unregisters the receiver and stops location updates.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation

import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.zenrotro.StyleLoadDispatcher
import kotlinx.coroutines.launch
import app.databinding.ActivityVoiceMapNavigationBinding
import app.dialogs.setClickCallback
import app.navigation.RouteUpdateListener
import app.navigation.BaseNavigationMapActivity
import app.navigation.RouteFinderViewModel
import app.evbetix.callbacks.flyToPoint
import app.evbetix.callbacks.lifecycleStartCoroutine
import app.evbetix.callbacks.ViewClickHandler
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import app.brimetix.TaskDispatcher
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.navigation.ui.maps.camera.data.MapboxNavigationViewportDataSource
import com.talronex.earthmap.navigation.travel.freeGPS.R

class VoiceMapNavigationActivity : BaseNavigationMapActivity() {

    lateinit var gpsStatusObserver : GpsStatusReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mapbox requires the token before any MapView is created, so this must stay ahead of the
        // layout inflation below.
        MapboxOptions.accessToken = getString(R.string.mapbox_access_token)

        enableEdgeToEdge()

        // Assigns the lateinit binding declared further down. Any use of binding before this line
        // throws.
        binding = ActivityVoiceMapNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.rootView),
            app.insets.InsetsListener(10)
        )

        // Only the first call creates the observer, keeping the one that onDestroy calls unregister() on.
        if(!this::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this, ViewClickHandler(this, 0))
        }

        binding.run {
            mapboxMap = mapView.mapboxMap
            // The viewport data source is built from the same map instance that the style and
            // annotations use.
            viewportDataSource = MapboxNavigationViewportDataSource(mapboxMap)
            annotationApi = mapView.annotations
            pointAnnotationManager = annotationApi.createPointAnnotationManager()
        }

        // StyleLoadDispatcher is passed as the callback for when the style finishes loading.
        mapboxMap.loadStyleUri(
            "mapbox://styles/mapbox/navigation-day-v1",
            StyleLoadDispatcher(this, 7)
        )

        lifecycleScope.launch { lifecycleStartCoroutine(this@VoiceMapNavigationActivity) }

        binding.run {
            searchButton.setClickCallback(ViewClickHandler(this@VoiceMapNavigationActivity, 1))
            myLocationButton.setClickCallback(ViewClickHandler(this@VoiceMapNavigationActivity, 2))
            startButton.setClickCallback(ViewClickHandler(this@VoiceMapNavigationActivity, 3))
            previewButton.setClickCallback(ViewClickHandler(this@VoiceMapNavigationActivity, 4))
            backButton.setClickCallback(ViewClickHandler(this@VoiceMapNavigationActivity, 5))
        }
    }
    /**
     * LazyThreadSafetyMode.NONE assumes the view model is first read from the main thread.
     */
    val viewModel: Lazy<RouteFinderViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        ActivityViewModelFactory(this, 16)
    )
    val animationOptions: MapAnimationOptions = MapAnimationOptions.Builder().duration(3000L).build()
    lateinit var binding: ActivityVoiceMapNavigationBinding

    /**
     * startPoint is set before the range checks, so an out-of-range reading still becomes the
     * start point while the camera and marker are skipped. For example, latitude 95 updates
     * startPoint only. A null location leaves everything unchanged.
     */
    fun updateCurrentLocation() {
        val location = viewModel.value.locationState.value
        location?.let {
            startPoint = Point.fromLngLat(location.longitude, location.latitude)
            Point.fromLngLat(location.longitude, location.latitude)?.also { point ->
                // Only act on coordinates inside the valid latitude/longitude ranges
                val latitude = point.latitude()
                if (latitude in -90.0..90.0) {
                    val longitude = point.longitude()
                    if (longitude in -180.0..180.0) {
                        lifecycleScope.launch { flyToPoint(this@VoiceMapNavigationActivity, point) }
                        // Clearing all annotations before creating the new one keeps a single
                        // position marker.
                        pointAnnotationManager.deleteAll()
                        BitmapFactory.decodeResource(resources, R.drawable.marker24)
                            .also { iconImage ->
                                PointAnnotationOptions()
                                    .withPoint(point)
                                    .withIconImage(iconImage)
                                    .also { pointAnnotationOptions ->
                                        pointAnnotationManager.create(pointAnnotationOptions)
                                    }
                            }
                    }
                }
            }
        }
    }

    /**
     * gpsStatusObserver is lateinit and set in onCreate; reading viewModel.value creates the
     * view model if it was not used before.
     */
    override fun onDestroy() {
        super.onDestroy()
        gpsStatusObserver.unregister()
        viewModel.value.getLocationUseCase.stopUpdates()
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TaskDispatcher(this, 24)
    )

    /**
     * Created at construction and holds a reference to this activity.
     */
    val navigationListener = RouteUpdateListener(this, 7)
    lateinit var annotationApi: AnnotationPlugin
    lateinit var pointAnnotationManager: PointAnnotationManager
}
