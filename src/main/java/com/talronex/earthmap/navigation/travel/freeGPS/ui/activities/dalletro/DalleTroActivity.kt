/*
 * Shows places in a three-column staggered grid, with an optional native ad above it. onCreate
 * inflates the layout, draws edge to edge with light system bars and asks the view model for
 * places. It then observes the places LiveData through a FunctionObserver wrapping
 * DalleTroAction(this, 1). The ad is requested only when h2.p holds and the network is available;
 * otherwise its container is hidden.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.brimetix.ActivityViewModelFactory
import app.databinding.ListScreenBinding
import app.dialogs.hideView
import app.dialogs.isNetworkAvailable
import app.dialogs.loadNativeAd
import app.dialogs.setClickCallback
import app.dispatch.LanguageActionHandler
import app.dalletro.DalleTroAction
import app.dalletro.DalleTroAdLoader
import app.dalletro.DalleTroAdapter
import app.dalletro.DalleTroViewModel
import app.dalletro.FunctionObserver
import app.insets.InsetsListener
import app.modules.ModuleFactory
import com.google.android.gms.internal.measurement.h2

class DalleTroActivity : AppCompatActivity() {

    // Places view model, created on first use
    private val viewModel = lazy(
        LazyThreadSafetyMode.NONE, ActivityViewModelFactory<DalleTroViewModel>(this, 4)
    )

    /**
     * Synchronized lazy: DalleTroAdLoader(this, 1) supplies the value only when it is first read.
     */
    val dialogLazy = lazy(DalleTroAdLoader(this, 1))


    lateinit var binding: ListScreenBinding

    lateinit var dalleTroAdapter: DalleTroAdapter

    private var adShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(10))
        // This runs before the observer is attached; LiveData hands a new observer its latest
        // value, so an early result still arrives.
        viewModel.value.getPlaces()
        if (h2.p && isNetworkAvailable()) {
            loadNativeAd(
                activityContext = this,
                adContainer = binding.adContainer,
                adUnitId = "ca-app-pub-0000000000000000/0000000000",
                onAdLoaded = ModuleFactory(9),
                onAdFailedToLoad = DalleTroAdLoader(this, 0),
            )
        } else {
            binding.adContainer.hideView()
        }
        binding.backButton.setClickCallback(DalleTroAction(this, 0))

        // Builds the adapter only while the lateinit field is unset, so an existing adapter is
        // kept.
        if (!::dalleTroAdapter.isInitialized) {
            dalleTroAdapter = DalleTroAdapter(LanguageActionHandler(this, 1))
        }
        viewModel.value.places.observe(this, FunctionObserver(DalleTroAction(this, 1), 0))
        binding.itemList.apply {
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            // Tells RecyclerView that adapter changes do not alter its own size, so it skips
            // relayout of itself.
            setHasFixedSize(true)
            adapter = dalleTroAdapter
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
