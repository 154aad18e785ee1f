/*
 * Keeps the drawn polygon as the points list and derives everything else from it: redrawArea
 * pushes line and fill geometry into the style's sources, and updateMeasurements turns the same
 * list into area and perimeter text. mapStyle and pointAnnotationManager are lateinit, so any
 * redraw or marker call before they are assigned throws UninitializedPropertyAccessException.
 * onDestroy releases the GPS watcher and the location updates.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement

import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.brimetix.BackStackVisibilityListener
import app.brimetix.TaskDispatcher
import app.databinding.MapScreenBinding
import app.dialogs.setClickCallback
import app.insets.InsetsListener
import app.search.RecentSearchListener
import app.viewmodel.BaseActivity
import app.zenrotro.ActionDispatcher
import app.zenrotro.AreaMeasurementActions
import app.zenrotro.AreaMeasurementBindingInflater
import app.zenrotro.AreaMeasurementViewModel
import app.zenrotro.StyleLoadDispatcher
import app.zenrotro.flyToLocation
import app.zenrotro.flyToPoint
import app.zenrotro.launchOnStarted
import app.zenrotro.polygonArea
import app.zenrotro.ringLength
import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import kotlinx.coroutines.launch

/**
 * Measures the area of a polygon drawn by tapping the map: each tap adds a vertex with a marker,
 * the outline and fill are redrawn, and the area and perimeter are shown once there are three
 * points or more.
 */
class AreaMeasurementMapActivity : BaseActivity<MapScreenBinding>(AreaMeasurementBindingInflater), RecentSearchListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the view model must be first reached from one
     * thread, here the main thread.
     */
    val viewModelLazy: Lazy<AreaMeasurementViewModel> = lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 2))

    /** The animated camera moves last 3000 ms. */
    val animationOptions: MapAnimationOptions = MapAnimationOptions.Builder().duration(3000L).build()

    /** The style toggle: true while the streets style is shown. */
    var isStreetStyle = false

    /** The vertices tapped so far, in order. */
    val points: MutableList<Point> = ArrayList()

    /**
     * Read from the map view at the start of initViews; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapboxMap: MapboxMap
    lateinit var mapStyle: Style
    lateinit var pointAnnotationManager: PointAnnotationManager
    lateinit var gpsStatusObserver: GpsStatusReceiver

    /**
     * Registered in a property initializer, which meets the rule that result launchers be
     * registered before the activity is started.
     */
    val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaskDispatcher(this, 1))

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, InsetsListener(2))
    }

    override fun initViews() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        binding.addressText.isSelected = true
        // GpsStatusReceiver registers itself when built, so this guard stops a second initViews
        // call from adding a receiver that onDestroy would never release.
        if (!this::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this, AreaMeasurementActions(this, 3))
        }
        mapboxMap = binding.mapView.mapboxMap
        // The style callback adds the outline and fill sources and layers and the tap listener.
        mapboxMap.loadStyleUri("mapbox://styles/mapbox/satellite-streets-v12", StyleLoadDispatcher(this, 0))
        lifecycleScope.launch { launchOnStarted() }
        supportFragmentManager.addOnBackStackChangedListener(BackStackVisibilityListener(this, 1))
        // Tied to this activity's lifecycle, the back callback is only active while started and is
        // removed on destroy.
        onBackPressedDispatcher.addCallback(this, onBackPressed = AreaMeasurementActions(this, 5))
        binding.voiceButton.setClickCallback(AreaMeasurementActions(this, 0))
        binding.zoomInButton.setClickCallback(AreaMeasurementActions(this, 1))
        binding.zoomOutButton.setClickCallback(AreaMeasurementActions(this, 2))
        binding.undoButton.setClickCallback(AreaMeasurementActions(this, 4))
        binding.myLocationButton.setClickCallback(AreaMeasurementActions(this, 6))
        binding.backButton.setClickCallback(AreaMeasurementActions(this, 7))
        binding.addressText.setClickCallback(AreaMeasurementActions(this, 8))
        binding.mapStyleButton.setClickCallback(ActionDispatcher(0, this, binding))
    }

    fun addMarker(point: Point) {
        pointAnnotationManager.create(
            PointAnnotationOptions().withPoint(point)
                .withIconImage(BitmapFactory.decodeResource(resources, R.drawable.ic_marker_pin))
        )
    }

    /** Redraws the outline (closed from three points on) and the fill, then the measurements. */
    fun redrawArea() {
        // Points A, B, C become the ring A, B, C, A; one or two points stay an open line, copied
        // by toList.
        val ring = if (points.size >= 3) points + points.first() else points.toList()
        // getSourceAs returns null when the style has no such GeoJSON source, and ?. then skips
        // the update.
        mapStyle.getSourceAs<GeoJsonSource>("line-source")?.geometry(LineString.fromLngLats(ring))
        // Below three points the polygon gets one empty ring, which clears the fill; from three
        // on, the closed ring meets GeoJSON's rule that a ring ends where it starts.
        mapStyle.getSourceAs<GeoJsonSource>("polygon-source")?.geometry(Polygon.fromLngLats(listOf(if (points.size >= 3) ring else emptyList())))
        updateMeasurements()
    }

    /** Shows the area and perimeter of the polygon; fewer than three points show none. */
    fun updateMeasurements() {
        if (points.size < 3) {
            binding.areaText.text = ""
            binding.perimeterText.text = ""
            return
        }
        val area = polygonArea(points)
        val perimeter = ringLength(points)
        // 2,500,000 shows as 2.50 km² and 999,999 as 999999.00 m²; format follows the default
        // locale's decimal mark.
        binding.areaText.text = getString(
            R.string.area_value,
            if (area < 1_000_000) "%.2f m²".format(area) else "%.2f km²".format(area / 1_000_000)
        )
        // A perimeter of 1500 shows as 1.50 km, one of 999.5 as 999.50 m.
        binding.perimeterText.text = getString(
            R.string.perimeter_value,
            if (perimeter < 1000) "%.2f m".format(perimeter) else "%.2f km".format(perimeter / 1000)
        )
    }

    /** Flies to the last fix; with no fix yet nothing changes. */
    fun moveToCurrentLocation() {
        val location = viewModelLazy.value.state.value ?: return
        // Point.fromLngLat takes longitude first, the reverse of the usual latitude, longitude
        // order.
        lifecycleScope.launch { flyToLocation(this@AreaMeasurementMapActivity, Point.fromLngLat(location.longitude, location.latitude)) }
    }

    override fun onRecentSearchSelected(recentSearch: RecentSearchTable, isRecentPicked: Boolean) {
        binding.addressText.text = recentSearch.recentAddress
        lifecycleScope.launch { flyToPoint(Point.fromLngLat(recentSearch.recentLongitude, recentSearch.recentLatitude)) }
    }

    override fun onItemClicked(id: String) {}

    override fun onDestroy() {
        // gpsStatusObserver is lateinit, so this throws if initViews never ran; reading
        // viewModelLazy.value also creates the view model if nothing used it before.
        super.onDestroy()
        gpsStatusObserver.unregister()
        viewModelLazy.value.getLocationUseCase.stopUpdates()
    }
}
