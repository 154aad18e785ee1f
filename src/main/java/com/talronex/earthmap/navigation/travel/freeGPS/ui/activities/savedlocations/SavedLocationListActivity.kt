/*
 * Lists saved places in a RecyclerView and lets the user open one on a map, delete one, or delete
 * all of them. initViews builds the adapter once, launches RepeatOnStartedSavedLocationsCoroutine
 * on lifecycleScope, and wires the back, create and delete-all buttons. Adapter events arrive
 * through LocationListListener. A click starts DalleTroMapActivity with the place's coordinates
 * and name as extras, and deletions are launched on the view model's scope.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations

import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SavedLocationAdapter
import app.brimetix.ActivityViewModelFactory
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable
import com.talronex.earthmap.navigation.travel.freeGPS.databinding.ActivitySavedLocationListBinding
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroMapActivity
import app.dialogs.setClickCallback
import app.recentsearch.LocationListListener
import app.savedlocation.DeleteSavedLocationCoroutine
import app.savedlocation.FunctionDispatcher
import app.savedlocation.LocationListDismissAction
import app.savedlocation.RepeatOnStartedSavedLocationsCoroutine
import app.savedlocation.SavedLocationListBindingInflater
import app.savedlocation.SavedLocationListClickHandler
import app.savedlocation.SavedLocationViewModel
import app.viewmodel.BaseActivity
import kotlinx.coroutines.launch

/**
 * The inflater object itself is passed to BaseActivity, and adapter events come back through
 * LocationListListener.
 */
class SavedLocationListActivity : BaseActivity<ActivitySavedLocationListBinding>(SavedLocationListBindingInflater), LocationListListener {

    lateinit var savedLocationAdapter: SavedLocationAdapter
    /**
     * NONE mode adds no synchronization, so the first read should happen on a single thread such
     * as the main one.
     */
    val viewModel: SavedLocationViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 12))

    /**
     * Insets are set on evParent through FunctionDispatcher(0), not on rootView.
     */
    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.evParent,
            FunctionDispatcher(0)
        )
    }

    override fun initViews() {

        val windowInsetsController = WindowCompat.getInsetsController(
            window, window.decorView
        )
        // Light status bar icons
        windowInsetsController.isAppearanceLightStatusBars = true
        // Light navigation bar icons
        windowInsetsController.isAppearanceLightNavigationBars = true

        // Built only once, so a repeated initViews keeps the same adapter and its items.
        if (!this::savedLocationAdapter.isInitialized)
            savedLocationAdapter = SavedLocationAdapter(this)

        lifecycleScope.launch { RepeatOnStartedSavedLocationsCoroutine(this@SavedLocationListActivity)() }

        binding.rvSavedLocations.apply {
            // setHasFixedSize(true) tells RecyclerView that content changes don't alter the list's
            // own size, so it can skip a full relayout.
            layoutManager = LinearLayoutManager(this@SavedLocationListActivity)
            setHasFixedSize(true)
            adapter = savedLocationAdapter
        }
        binding.back.setClickCallback(SavedLocationListClickHandler(this, 0))
        binding.createNewLocation.setClickCallback(SavedLocationListClickHandler(this, 1))
        // deleteAll is found by id on the root instead of through the binding, and it calls the
        // same handler the listener interface exposes.
        binding.root.findViewById<View>(R.id.deleteAll).setClickCallback { onDeleteAllLocations() }
    }

    /** Opens the saved place on the map, titled with its name. */
    override fun onLocationClicked(location: SavedLocationTable) {
        // The keys "latitude", "longitude" and "places" must match the keys the map activity reads
        // from its intent.
        startActivity(
            Intent(this, DalleTroMapActivity::class.java).putExtra("latitude", location.locationLatitude)
                .putExtra("longitude", location.locationLongitude).putExtra("places", location.locationName)
        )
    }

    override fun onDeleteLocation(id: String) {
        // viewModelScope outlives configuration changes, so a deletion started just before a
        // rotation still runs.
        viewModel.viewModelScope.launch { DeleteSavedLocationCoroutine(viewModel, id)() }
    }

    override fun onDeleteAllLocations() {
        // Reaches savedLocationDao through the use case's repository and database, without going
        // through a method on the use case itself.
        viewModel.viewModelScope.launch { viewModel.deleteAllSavedLocations.repository.database.savedLocationDao().deleteAllSavedLocation() }
    }

    @JvmField
    val dialogLazy = lazy(LocationListDismissAction(this, 0))

    companion object {
        const val initMarker: Int = 0
    }
}
