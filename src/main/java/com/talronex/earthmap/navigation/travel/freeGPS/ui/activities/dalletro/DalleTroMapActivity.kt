/*
 * Shows one place on a Mapbox satellite map under its title, with an optional collapsible banner.
 * onCreate reads the latitude, longitude and title from intent extras. It fills or hides the
 * banner slot and wires the close and sheet clicks. It takes the map and its annotation plugin
 * from the map view, creates a point annotation manager and loads the standard-satellite style.
 * mapSetupRoutine is launched last in lifecycleScope, so every field set in onCreate is ready when
 * it starts, and it is cancelled when the activity is destroyed.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.dialogs.hideView
import app.dialogs.setClickCallback
import app.ads.AdBannerController
import app.dalletro.mapSetupRoutine
import app.databinding.AdLoadingBinding
import app.dalletro.MapViewAction
import app.insets.InsetsListener
import app.modules.ModuleFactory
import app.databinding.OverlayBinding
import com.google.android.gms.internal.measurement.h2
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.talronex.earthmap.navigation.travel.freeGPS.R
import kotlinx.coroutines.launch

class DalleTroMapActivity : AppCompatActivity() {
    lateinit var binding: OverlayBinding

    /**
     * Both stay 0.0 when the intent lacks the extra.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Assigned from the map view in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapboxMap: MapboxMap
    private lateinit var annotationApi: AnnotationPlugin

    var isFlat = false

    /**
     * Built once, so every camera animation that uses these options lasts 3000 ms.
     */
    val mapAnimationOptions = MapAnimationOptions.Builder().duration(3000).build()
    /**
     * The controller from ModuleFactory(10) is created only when h2.k_2 holds, because value is
     * read only in that branch.
     */
    private val adBanner = lazy(ModuleFactory(10))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = OverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), InsetsListener(11))

        // Retrieve extras
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
        // getStringExtra returns null when the extra is absent, which leaves the title empty.
        binding.titleView.text = intent.getStringExtra("places")

        // The collapsible banner goes into actionButton only when h2.k_2 holds, and the loading text
        // is hidden then; otherwise actionButton is GONE and takes no layout space.
        if (h2.k_2) {
            (adBanner.value as AdBannerController).loadCollapsibleBanner(
                activity = this,
                layout = binding.actionButton as FrameLayout
            )
            (binding.infoView as AdLoadingBinding).loadingText.hideView()
        } else {
            binding.actionButton.visibility = View.GONE
        }

        binding.closeButton.setClickCallback(MapViewAction(this, 0))
        binding.sheetView.setClickCallback(MapViewAction(this, 1))

        // The cast throws ClassCastException if the layout's mapView is not a MapView.
        mapboxMap = (binding.mapView as MapView).mapboxMap
        annotationApi = (binding.mapView as MapView).annotations
        annotationApi.createPointAnnotationManager()
        mapboxMap.loadStyle("mapbox://styles/mapbox/standard-satellite")
        lifecycleScope.launch { mapSetupRoutine() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
