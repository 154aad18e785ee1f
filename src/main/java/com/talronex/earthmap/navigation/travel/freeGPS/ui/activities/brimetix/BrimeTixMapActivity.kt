/*
 * Runs a Mapbox map screen where a chosen point gets a single marker and is kept for Copy and
 * Share. initViews loads the satellite-streets style, creates the point annotation manager and
 * wires the buttons, map taps, back presses and back-stack changes to callback objects that hold
 * this activity. Points reach selectLocation or searchLocation, which both check the coordinate
 * ranges, store selectedPoint and call addMarker; selectLocation then flies the camera there,
 * while searchLocation runs a PointAddressJob. Recent searches come in through
 * onRecentSearchSelected and take the searchLocation path. The GPS status receiver made in
 * initViews is unregistered in onDestroy, which also stops location updates.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix

import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.brimetix.BrimeTixCallback
import app.brimetix.flyToAddress
import app.brimetix.BrimeTixMapBindingInflater
import app.brimetix.BrimeTixMapClickHandler
import app.brimetix.BrimeTixViewModel
import app.brimetix.BackStackVisibilityListener
import app.brimetix.MapClickHandler
import app.brimetix.PointAddressJob
import app.brimetix.RepeatOnStartedJob
import app.brimetix.TaskDispatcher
import kotlinx.coroutines.launch
import app.databinding.ActivityBrimeTixMapBinding
import app.dialogs.LanguagePromptListener
import app.dialogs.PromptClickListener
import app.dialogs.setClickCallback
import app.insets.InsetsListener
import app.search.RecentSearchListener
import app.modules.ModuleFactory
import app.prefs.AppPreferences
import app.viewmodel.BaseActivity
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable

class BrimeTixMapActivity : BaseActivity<ActivityBrimeTixMapBinding>(BrimeTixMapBindingInflater.INSTANCE),
    RecentSearchListener {

    /**
     * Built on first access by ActivityViewModelFactory; LazyThreadSafetyMode.NONE means that
     * first access must happen on the main thread.
     */
    val viewModel: BrimeTixViewModel by lazy(LazyThreadSafetyMode.NONE,
        ActivityViewModelFactory(this,0))
    val animationOptions = MapAnimationOptions.Builder()
        .duration(3000L)
        .build()
    var isStreetStyle = false
    /**
     * The point that Copy and Share send: set by selectLocation (a tap or my location) and by
     * searchLocation (a typed, recent or spoken result).
     */
    var selectedPoint: Point? = null
    /**
     * Registering as a property initializer runs during construction, before the activity is
     * started, which registerForActivityResult requires; results go to TaskDispatcher.
     */
    val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TaskDispatcher(this, 0)
    )


    lateinit var gpsStatusObserver: GpsStatusReceiver
    override fun onDestroy() {
        super.onDestroy()
        // Assumes initViews has already assigned gpsStatusObserver; reading an unassigned lateinit
        // property throws.
        gpsStatusObserver.unregister()
        // Location updates stop when the activity is destroyed.
        viewModel.getLocationUseCase.stopUpdates()
    }

    lateinit var mapboxMap: MapboxMap
    lateinit var annotationApi: AnnotationPlugin
    lateinit var pointAnnotationManager: PointAnnotationManager

    override fun initViews() {
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        // A TextView scrolls marquee text only while selected, so this matters if the layout uses
        // marquee ellipsizing.
        binding.addressText.isSelected = true
        // The guard keeps the existing observer if initViews runs again.
        if (!::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this,BrimeTixCallback(this,4))
        }
        mapboxMap = binding.mapView.mapboxMap
        annotationApi = binding.mapView.annotations
        // addMarker uses this manager, so calling it before initViews throws on the uninitialized
        // lateinit property.
        pointAnnotationManager = annotationApi.createPointAnnotationManager()

        mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
        // A missing key reads as false, so the prompt appears on every launch until the key is
        // stored as true; setCancelable(false) means only a button closes it.
        if(!AppPreferences.sharedPreferences.getBoolean("keyLanguagesShown",false))
        {
            val title = getString(R.string.select)
            val message = getString(R.string.tap_selected_button)
            androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.select_language), LanguagePromptListener())
                .setNegativeButton(getString(R.string.learn_more), PromptClickListener(ModuleFactory(4), defaultFlag))
                .show()
        }
        // The job runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch { RepeatOnStartedJob(this@BrimeTixMapActivity).run() }
        supportFragmentManager.addOnBackStackChangedListener(BackStackVisibilityListener(this, defaultFlag))

        // Because it is tied to this lifecycle owner, the callback is removed automatically on
        // destroy.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BrimeTixCallback(this,6))
        binding.mapView.getMapboxMap().addOnMapClickListener(MapClickHandler(this, defaultFlag))
        setClickCallback(binding.backButton, BrimeTixCallback(this,1))
        setClickCallback(binding.myLocationButton, BrimeTixCallback(this,0))
        setClickCallback(binding.languageButton, BrimeTixCallback(this,2))
        setClickCallback(binding.addressText, BrimeTixCallback(this,3))
        setClickCallback(binding.voiceButton, BrimeTixCallback(this,5))
        setClickCallback(binding.styleButton, BrimeTixMapClickHandler(this,binding,0))
        setClickCallback(binding.shareButton, BrimeTixMapClickHandler(this,binding,1))
        setClickCallback(binding.copyButton, BrimeTixMapClickHandler(this,binding,2))
    }

    fun addMarker(point: Point) {
        // Clearing first leaves at most one marker from this manager: tapping two places in turn
        // shows only the second.
        pointAnnotationManager.deleteAll()

        val bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.ic_marker_pin)

        val pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(point)
            .withIconImage(bitmap)

        pointAnnotationManager.create(pointAnnotationOptions)
    }

    fun centerOnLastLocation() {
        // If locationFlow has no value yet, nothing happens and the current selection stays.
        viewModel.locationFlow.value?.let { lastLoc ->
            val point = Point.fromLngLat(lastLoc.longitude,lastLoc.latitude)
            selectLocation(this,point)

        }
    }
    companion object {
        const val defaultFlag = 0

        // Points outside the valid latitude/longitude ranges are ignored.
        @JvmStatic
        fun selectLocation(activity: BrimeTixMapActivity, point: Point?) {
            // The bounds are inclusive, so latitude 90.0 passes but 91.0 fails; a failing or null
            // point leaves selectedPoint and the marker unchanged.
            if (point != null && point.latitude() in -90.0..90.0 && point.longitude() in -180.0..180.0) {
                activity.selectedPoint = point
                // The fly-to runs in a coroutine, so the marker is added at once without waiting
                // for the camera to arrive.
                activity.lifecycleScope.launch { activity.flyToAddress(point) }
                activity.addMarker(point)
            }
        }

        @JvmStatic
        fun searchLocation(activity: BrimeTixMapActivity, point: Point?) {
            if (point != null && point.latitude() in -90.0..90.0 && point.longitude() in -180.0..180.0) {
                activity.selectedPoint = point
                // Unlike selectLocation, this path runs PointAddressJob instead of flyToAddress.
                activity.lifecycleScope.launch { PointAddressJob(activity, point).run() }
                activity.addMarker(point)
            }
        }
    }

    override fun onItemClicked(id: String) {}

    override fun onRecentSearchSelected(
        recentSearchTable: RecentSearchTable,
        isRecentPicked: Boolean
    ) {
        // Both the address field and the label show the stored address before the point is
        // searched.
        binding.addressText.setText(recentSearchTable.recentAddress)
        binding.addressLabel.setText(recentSearchTable.recentAddress)

        // The stored longitude goes first because fromLngLat expects longitude before latitude.
        searchLocation(this,
            Point.fromLngLat( recentSearchTable.recentLongitude,recentSearchTable.recentLatitude))
    }

    override fun applyWindowInsets(rootView: View) {
        // The listener goes on binding.rootLayout with InsetsListener(2).
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, InsetsListener(2))
    }

}
