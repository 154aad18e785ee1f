package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SavedLocationAdapter
import app.databinding.SavedLocationListBinding
import app.dialogs.setClickCallback
import app.recentsearch.LocationListListener
import app.savedlocation.FunctionDispatcher
import app.savedlocation.LocationListDismissAction
import app.savedlocation.RepeatOnStartedSavedLocationsCoroutine
import app.savedlocation.SavedLocationListBindingInflater
import app.savedlocation.SavedLocationListClickHandler
import app.viewmodel.BaseActivity
import kotlinx.coroutines.launch

/**
 * Lists saved locations in a RecyclerView, with back and delete actions.
 */
class SavedLocationListActivity : BaseActivity<SavedLocationListBinding>(SavedLocationListBindingInflater.INFLATER), LocationListListener {

    lateinit var savedLocationAdapters: SavedLocationAdapter
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SavedLocationViewModel::class.java]
    }

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.evParent,
            FunctionDispatcher(0)
        )
    }

    override fun setupViews() {

        val windowInsetsController = WindowCompat.getInsetsController(
            window, window.decorView
        )
        // Light status bar icons
        windowInsetsController.isAppearanceLightStatusBars = true
        // Light navigation bar icons
        windowInsetsController.isAppearanceLightNavigationBars = true

        // Built only once, so a repeated setupViews keeps the same adapter and its items.
        if (!this::savedLocationAdapters.isInitialized)
            savedLocationAdapters = SavedLocationAdapter(this)

        // The adapter is assigned above, before this launch, so the block already has it when it
        // starts.
        lifecycleScope.launch(block = RepeatOnStartedSavedLocationsCoroutine(this))

        binding.locationsList.apply {
            layoutManager = LinearLayoutManager(this@SavedLocationListActivity)
            // Tells RecyclerView that item changes never resize the list view itself. This holds
            // only while its size comes from the layout, not from its contents.
            setHasFixedSize(true)
            adapter = savedLocationAdapters
        }
        binding.back.setClickCallback(SavedLocationListClickHandler(this, 0))
        binding.deleteIcon.setClickCallback(SavedLocationListClickHandler(this, 1))
    }

    /**
     * Built on first access, using the default synchronized lazy mode.
     */
    val adapterLazy by lazy(LocationListDismissAction(this))

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
