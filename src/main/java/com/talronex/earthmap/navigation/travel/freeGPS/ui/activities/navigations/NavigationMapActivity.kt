/*
 * onCreate sets the Mapbox token, inflates the overlay, attaches a navigation viewport to the map
 * and loads the navigation style, whose load callback sets up the route line layers. The puck
 * takes its positions from locationProvider, and changes in position, zoom, routes and clicks
 * reach listener classes built with this activity. The route is collected once the screen is
 * resumed, while mainScope runs the opening recentre and the hint timing. Compass sensors are
 * registered only between onResume and onPause, and onDestroy releases the routes observer,
 * mainScope and text-to-speech. TextToSpeakOnAddress wraps a single TextToSpeech engine.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.databinding.OverlayBinding
import app.insets.InsetsListener
import app.navigation.ActivityClickListener
import app.navigation.CameraChangeListener
import app.navigation.CompassListener
import app.navigation.IndicatorPositionListener
import app.navigation.RouteUpdateListener
import app.navigation.allCheckPointCollector
import app.navigation.delayedRecenterCoroutine
import app.navigation.hintHideCoroutine
import app.navigation.resetNavigationFlagCoroutine
import app.navigation.BaseNavigationMapActivity
import app.zenrotro.ModuleDefinitionLambdas
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.navigation.ui.maps.camera.data.MapboxNavigationViewportDataSource
import com.talronex.earthmap.navigation.travel.freeGPS.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import navigation.steps.VoiceStepAdapter

/**
 * Turn-by-turn view of the route the previous screen found (RouteHolder): the route is set on
 * MapboxNavigation and drawn with its duration and distance, its first instruction is spoken, the camera
 * follows the puck with the compass bearing, and a sheet lists the steps.
 */
class NavigationMapActivity : BaseNavigationMapActivity() {
    lateinit var binding: OverlayBinding
    var lastKnownPoint: Point? = null
    /** While true (4 s after a fly-to), zooming out of the follow band shows no recentre controls. */
    var followCamera = false
    var lastCameraMoveTime = 0L
    var lastEasedLatitude = 0.0
    /**
     * Last compass bearing in degrees, written by updateCameraBearing and used as the camera
     * bearing by flyToPoint.
     */
    var currentBearing = 0.0
    /**
     * Each fly-to animation lasts 1000 ms.
     */
    val animationOptions: MapAnimationOptions = MapAnimationOptions.Builder().duration(1000L).build()
    /**
     * A scope separate from lifecycleScope; onDestroy cancels it, so its coroutines end with the
     * screen.
     */
    val mainScope = MainScope()
    lateinit var textToSpeakOnAddress: TextToSpeakOnAddress
    var routeList: List<LegStep> = emptyList()
    var stepsSheet: VoiceStepAdapter? = null
    var routeOrigin: Point? = null
    /**
     * Created on first use; assigning listener in onCreate creates it before onResume registers it
     * with the sensors.
     */
    private val compassListener by lazy { CompassListener(this) }
    /**
     * The same observer instance is registered and later unregistered, which
     * unregisterRoutesObserver needs in order to find it.
     */
    private val routesObserver = RouteUpdateListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The token is set before the layout, and its map view, is inflated, so the map can use
        // it.
        MapboxOptions.accessToken = getString(R.string.mapbox_access_token)
        enableEdgeToEdge()
        binding = OverlayBinding.inflateNavigation(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(0))
        val mapView = binding.mapView as MapView
        mapboxMap = mapView.mapboxMap
        // The viewport data source needs mapboxMap, so it is created only after the map has been
        // taken from the view.
        viewportDataSource = MapboxNavigationViewportDataSource(mapboxMap)
        // Route line layers need a loaded style, so they are set up inside the load callback
        // rather than right away.
        mapboxMap.loadStyleUri("mapbox://styles/mapbox/navigation-day-v1") { routeLineView.initializeLayers(it) }
        mapView.location.updateSettings(ModuleDefinitionLambdas(6))
        mapView.location.setLocationProvider(locationProvider)
        mapView.location.addOnIndicatorPositionChangedListener(IndicatorPositionListener(this, 0))
        mapView.camera.addCameraZoomChangeListener(CameraChangeListener(this, 0))
        mapboxNavigation.registerRoutesObserver(routesObserver)
        compassListener.listener = this
        textToSpeakOnAddress = TextToSpeakOnAddress(this)
        binding.closeButton.setOnClickListener(ActivityClickListener(this, 0))
        binding.actionButton.setOnClickListener(ActivityClickListener(this, 1))
        // The route is taken once the screen is resumed: the navigation's location observers are attached
        // then, so the puck already has the device's last known fix when the first instruction is checked.
        lifecycleScope.launch {
            withResumed {}
            allCheckPointCollector(this@NavigationMapActivity)
        }
        // The hints stay while the camera finds the user: it recentres after 3 s, and the hints hide
        // 1.5 s later, which also ends mainScope.
        mainScope.launch {
            delayedRecenterCoroutine(this@NavigationMapActivity)
            hintHideCoroutine(this@NavigationMapActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        with(compassListener) {
            // Both sensors feed the same listener at SENSOR_DELAY_UI; onPause removes them again,
            // so they do not keep reporting in the background.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        // unregisterListener with only the listener drops every sensor it was registered for, both
        // of them here.
        compassListener.sensorManager.unregisterListener(compassListener)
    }

    override fun onDestroy() {
        // Teardown runs before super.onDestroy(), so the observer leaves mapboxNavigation before
        // the base class does its own cleanup.
        mapboxNavigation.unregisterRoutesObserver(routesObserver)
        mainScope.cancel()
        // After shutdown the engine is released, and speakOnAddress can no longer produce speech.
        textToSpeakOnAddress.shutdown()
        super.onDestroy()
    }

    /** Flies to the point and follows it for 4 s. */
    fun flyToPoint(point: Point) {
        // Set before the flight, so zoom changes during the animation count as following;
        // resetNavigationFlagCoroutine clears it later.
        followCamera = true
        (binding.mapView as MapView).camera.flyTo(
            CameraOptions.Builder().center(point).bearing(currentBearing).zoom(16.0).pitch(30.0).build(),
            animationOptions
        )
        lifecycleScope.launch { resetNavigationFlagCoroutine(this@NavigationMapActivity) }
    }

    fun updateCameraBearing(bearing: Float) {
        // The bearing is only stored here; the camera turns to it on the next flyToPoint, not at
        // once.
        currentBearing = bearing.toDouble()
    }
}

/** Speaks the route's instructions with the device's text-to-speech engine. */
class TextToSpeakOnAddress(context: Context) {
    /**
     * The empty init listener ignores the engine's start-up status; speech requested before the
     * engine is ready is not retried.
     */
    private val textToSpeech = TextToSpeech(context) {}

    fun speakOnAddress(address: String) {
        // QUEUE_FLUSH drops whatever is still being spoken, so each new instruction replaces the
        // last one; the text itself serves as the utterance id.
        textToSpeech.speak(address, TextToSpeech.QUEUE_FLUSH, null, address)
    }

    fun shutdown() = textToSpeech.shutdown()
}
