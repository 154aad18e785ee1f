package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.databinding.ListScreenBinding
import app.dialogs.hideView
import app.dialogs.isNetworkAvailable
import app.dialogs.loadNativeAd
import app.dialogs.setClickCallback
import app.dispatch.LanguageActionHandler
import app.dispatch.LazyInvoker
import app.dalletro.FunctionObserver

import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.NearbyPlacesModel

import nearbyplaces.NearbyPlacesHandler
import nearbyplaces.NearbyPlacesListAdapter
import nearbyplaces.NearbyPlacesViewModel

/**
 * Shows a fixed three-column grid of nearby-place categories with an optional native ad.
 */
class NearbyPlacesActivity : AppCompatActivity() {

    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(this@NearbyPlacesActivity).get(NearbyPlacesViewModel::class.java)
        }
    lateinit var binding: ListScreenBinding
    lateinit var nearbyPlacesAdapter: NearbyPlacesListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView so content draws behind the system bars; the listener
        // below restores the bottom spacing.
        enableEdgeToEdge()
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        // Only the bottom view is padded, by the system bar's bottom inset. Returning the insets
        // unconsumed lets other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bottom)) { view, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.updatePadding(
                bottom = systemInsets.bottom
            )
            insets
        }

        val nearbyPlacesViewModel = viewModelLazy.value
        // Each entry pairs a dotted category key, an icon resource and a localized label. List
        // order is display order.
        val placesList = listOf(
            NearbyPlacesModel("service.financial", 2131230842, getString(2131886114)),
            NearbyPlacesModel("airport.international", 2131230851, getString(2131886120)),
            NearbyPlacesModel("entertainment.theme_park", 2131230853, getString(2131886122)),
            NearbyPlacesModel("entertainment.aquarium", 2131230859, getString(2131886129)),
            NearbyPlacesModel("entertainment.museum", 2131230861, getString(2131886134)),
            NearbyPlacesModel("service.financial.atm", 2131230862, getString(2131886135)),
            NearbyPlacesModel("catering.bakery", 2131230866, getString(2131886137)),
            NearbyPlacesModel("service.financial.bank", 2131230867, getString(2131886138)),
            NearbyPlacesModel("catering.bar", 2131230868, getString(2131886139)),
            NearbyPlacesModel("service.beauty", 2131230869, getString(2131886140)),
            NearbyPlacesModel("shop.bicycle", 2131230871, getString(2131886141)),
            NearbyPlacesModel("shop.books", 2131230873, getString(2131886142)),
            NearbyPlacesModel("entertainment.bowling", 2131230875, getString(2131886149)),
            NearbyPlacesModel("public_transport.bus", 2131230884, getString(2131886150)),
            NearbyPlacesModel("catering.cafe", 2131230885, getString(2131886151)),
            NearbyPlacesModel("shop.car", 2131230886, getString(2131886164)),
            NearbyPlacesModel("rental.car", 2131230887, getString(2131886165)),
            NearbyPlacesModel("service.vehicle.repair", 2131230888, getString(2131886166)),
            NearbyPlacesModel("service.vehicle.wash", 2131230889, getString(2131886167)),
            NearbyPlacesModel("religion.christian", 2131230892, getString(2131886174)),
            NearbyPlacesModel("shop.clothes", 2131230894, getString(2131886179)),
            NearbyPlacesModel("healthcare.dentist", 2131230925, getString(2131886217)),
            NearbyPlacesModel("healthcare.doctor", 2131230931, getString(2131886220)),
            NearbyPlacesModel("shop.electronics", 2131230935, getString(2131886226)),
            NearbyPlacesModel("government.embassy", 2131230936, getString(2131886227)),
            NearbyPlacesModel("emergency.fire_station", 2131230940, getString(2131886244)),
            NearbyPlacesModel("shop.flowers", 2131230981, getString(2131886245)),
            NearbyPlacesModel("shop.furniture", 2131230983, getString(2131886247)),
            NearbyPlacesModel("service.vehicle.fuel", 2131230984, getString(2131886248)),
            NearbyPlacesModel("entertainment.zoo", 2131231410, getString(2131886669))
        )
        // postValue delivers later on the main thread. The observer registered below still gets
        // it, because LiveData hands the latest value to an observer once it becomes active.
        nearbyPlacesViewModel.liveData.postValue(placesList)

        // The ad loads only when the h2.o flag is set and a network is available. Otherwise the
        // container is hidden so it leaves no empty space.
        if (h2.o && isNetworkAvailable(this)) {
            loadNativeAd(
                this,
                binding.adContainer,
                "ca-app-pub-0000000000000000/0000000000",
                { },
                LazyInvoker(this, 7)
            )
        } else {
            binding.adContainer.hideView()
        }

        binding.backButton.setClickCallback(NearbyPlacesHandler(this, 0))

        // Created only once, so the adapter's existing state survives if this code runs again.
        if (!::nearbyPlacesAdapter.isInitialized) {
            nearbyPlacesAdapter =
                NearbyPlacesListAdapter(LanguageActionHandler(this, 2))
        }
        nearbyPlacesViewModel.liveData.observe(
            this,
            FunctionObserver(NearbyPlacesHandler(this, 1), 1)
        )

        binding.itemList.apply {
            // Three columns scrolling vertically. The staggered layout lets cells of different
            // heights pack without gaps.
            layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            setHasFixedSize(true)
            adapter = nearbyPlacesAdapter
        }
    }
}
