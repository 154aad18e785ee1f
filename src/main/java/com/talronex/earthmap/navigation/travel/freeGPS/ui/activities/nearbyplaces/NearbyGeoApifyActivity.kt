/*
 * Shows places of one category near the user in a vertical list. initViews reads the category
 * extras, builds the adapter and a GeoApifyPlacesViewModel backed by a PlacesRepository, and then
 * starts location-driven loading in a coroutine. Results and errors reach the screen through two
 * LiveData observers, each routed to a NearbyActivityHandler with its own case number. onDestroy
 * unregisters the GPS status receiver and stops location updates, so it relies on initViews having
 * run first.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces

import app.viewmodel.BaseActivity
import app.databinding.NearbyGeoApifyBinding
import app.dispatch.LazyInvoker
import app.dialogs.setClickCallback
import app.insets.InsetsListener
import nearbyplaces.FunctionObserver
import nearbyplaces.GeoApifyPlacesViewModel
import nearbyplaces.LocationViewModel
import nearbyplaces.NearbyActivityHandler
import nearbyplaces.PlacesAdapter
import nearbyplaces.PlacesViewModelFactory
import nearbyplaces.lifecyclePlacesCoroutine
import app.brimetix.ActivityViewModelFactory

import android.app.Dialog
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.internal.ads.GpsStatusReceiver
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.PlacesRepository

import kotlinx.coroutines.launch

class NearbyGeoApifyActivity : BaseActivity<NearbyGeoApifyBinding>(NearbyGeoApifyBinding::inflate) {

    lateinit var geoApifyPlacesViewModel: GeoApifyPlacesViewModel
    lateinit var geoApifyPlacesAdapter: PlacesAdapter
    /**
     * Created once in initViews and unregistered in onDestroy. onDestroy reads it without a check,
     * so initViews must have run before the activity is destroyed.
     */
    lateinit var gpsStatusObserver: GpsStatusReceiver
    /**
     * The view model is built on first use, when the location collection starts. NONE skips
     * locking because lifecycle callbacks run on the main thread.
     */
    val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory<LocationViewModel>(this, 6))
    /**
     * Both names start empty but become null when the intent lacks the extra, since getStringExtra
     * returns null for a missing key.
     */
    var itemName: String? = ""
    var localName: String? = ""
    var interstitialShown = false

    /**
     * Built only when value is first read; the cast throws if the invoker returns something that
     * is not a Dialog.
     */
    val dialogLazy = lazy { LazyInvoker(this, 6)() as Dialog }

    override fun initViews() {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        // The check keeps a single receiver if initViews runs again on the same instance.
        if (!::gpsStatusObserver.isInitialized) {
            gpsStatusObserver = GpsStatusReceiver(this, NearbyActivityHandler(this, 0))
        }

        // Without a drawableImg extra, the adapter gets the airport drawable.
        val placeDrawable = intent.getIntExtra("drawableImg", R.drawable.airport)

        localName = intent.getStringExtra("localName")
        itemName = intent.getStringExtra("itemName")
        binding.titleText.text = localName.toString()
        geoApifyPlacesAdapter =
            PlacesAdapter(this, this, placeDrawable)

        // ViewModelProvider keeps the view model across configuration changes, and the factory
        // with its new PlacesRepository is used only when no instance exists yet.
        this.geoApifyPlacesViewModel = ViewModelProvider(this, PlacesViewModelFactory(PlacesRepository())).get(
                GeoApifyPlacesViewModel::class.java
            )
        // Each location fix while started fetches the places near it (SwitchCollector 4). Runs in
        // lifecycleScope, so loading is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            lifecyclePlacesCoroutine(this@NearbyGeoApifyActivity)
        }

        // Observers are tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop on destroy.
        geoApifyPlacesViewModel.placesLiveData.observe(
            this,
            FunctionObserver(NearbyActivityHandler(this, 1), 0)
        )
        geoApifyPlacesViewModel.errorLiveData.observe(
            this,
            FunctionObserver(NearbyActivityHandler(this, 2), 0)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = geoApifyPlacesAdapter

        binding.backButton.setClickCallback(NearbyActivityHandler(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Updates are stopped only on a LocationViewModel that was built, so none is made here.
        gpsStatusObserver.unregister()
        if (viewModelLazy.isInitialized()) viewModelLazy.value.getLocationUseCase.stopUpdates()
    }

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, InsetsListener(17))
    }

}
