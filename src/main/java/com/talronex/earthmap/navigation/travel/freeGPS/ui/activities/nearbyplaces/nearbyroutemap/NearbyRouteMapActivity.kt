/*
 * onCreate reads the place from the intent into endPoint, loads the streets style and, while the
 * screen is STARTED, passes each location fix from the view model to SwitchCollector.
 * centerOnUserLocation sets startPoint from the latest fix, flies there and, only the first time,
 * asks mapboxNavigation for a driving route from startPoint to endPoint, with
 * NavigationTaskDispatcher as the callback. The buttons go back, recentre, switch style through
 * ActionDispatcher and open NavigationMapActivity.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.brimetix.ActivityViewModelFactory
import app.databinding.ClockScreenBinding
import app.dialogs.setClickCallback
import app.dispatch.SwitchCollector
import app.dispatch.NavigationTaskDispatcher
import app.insets.InsetsListener
import app.navigation.RouteUpdateListener
import app.navigation.BaseNavigationMapActivity
import app.navigation.RouteFinderViewModel
import app.zenrotro.ActionDispatcher
import app.zenrotro.StyleLoadDispatcher
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.navigation.base.extensions.applyDefaultNavigationOptions
import com.mapbox.navigation.base.extensions.applyLanguageAndVoiceUnitOptions
import com.mapbox.navigation.ui.maps.camera.data.MapboxNavigationViewportDataSource
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import kotlinx.coroutines.launch

/**
 * Route from the user's location to a place picked in the nearby results (extras localName, latitude,
 * longitude): the first fix requests the driving route, which is drawn with its duration and distance.
 */
class NearbyRouteMapActivity : BaseNavigationMapActivity() {
    lateinit var binding: ClockScreenBinding
    /** True while the satellite style is shown; ActionDispatcher 3 flips it. */
    var isSatelliteStyle = false
    /**
     * Built through ActivityViewModelFactory on first read and without locking, so it is read only
     * on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory<RouteFinderViewModel>(this, 8))
    /** Draws the routes MapboxNavigation holds; registered once the route is found. */
    val routesObserver = RouteUpdateListener(this, 1)
    /**
     * Limits each activity instance to one route request; it is set before the request, so a later
     * fix never starts a second one.
     */
    private var routeRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapboxOptions.accessToken = getString(R.string.mapbox_access_token)
        enableEdgeToEdge()
        binding = ClockScreenBinding.inflateRoute(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(0))
        binding.titleText.text = intent.getStringExtra("localName")
        // A missing extra falls back to 0.0, so without extras the destination is 0°, 0°;
        // fromLngLat takes longitude before latitude.
        endPoint = Point.fromLngLat(intent.getDoubleExtra("longitude", 0.0), intent.getDoubleExtra("latitude", 0.0))
        mapboxMap = (binding.dividerView as MapView).mapboxMap
        viewportDataSource = MapboxNavigationViewportDataSource(mapboxMap)
        mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12", StyleLoadDispatcher(this, 1))
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the screen drops below STARTED and starts
            // again on return, so no fixes are handled in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.locationState.collect(SwitchCollector(this@NearbyRouteMapActivity, 5))
            }
        }
        binding.backButton.setClickCallback { finish() }
        binding.hourText.setClickCallback { centerOnUserLocation() }
        binding.minuteText.setClickCallback(ActionDispatcher(3, this, binding))
        // The intent carries no extras.
        binding.clockView.setClickCallback { startActivity(Intent(this, NavigationMapActivity::class.java)) }
    }

    /** Centres the map on the last fix; the first fix also requests the route to the place. */
    fun centerOnUserLocation() {
        // With no fix yet, the method neither moves the camera nor requests a route.
        val location = viewModel.locationState.value ?: return
        startPoint = Point.fromLngLat(location.longitude, location.latitude)
        (binding.dividerView as MapView).camera.flyTo(CameraOptions.Builder().center(startPoint).zoom(15.0).build())
        // Later calls only recentre the map.
        if (routeRequested) return
        routeRequested = true
        mapboxNavigation.requestRoutes(
            RouteOptions.builder().applyDefaultNavigationOptions().applyLanguageAndVoiceUnitOptions(this)
                .profile(DirectionsCriteria.PROFILE_DRIVING).coordinatesList(listOf(startPoint, endPoint)).build(),
            NavigationTaskDispatcher(this, 5)
        )
    }
}
