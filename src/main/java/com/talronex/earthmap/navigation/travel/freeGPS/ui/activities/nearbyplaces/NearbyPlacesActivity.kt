/*
 * Shows a fixed grid of place categories to choose from. onCreate sets up edge-to-edge drawing
 * with bottom padding for the system bars. It builds 30 NearbyPlacesModel entries, each pairing a
 * dotted category key with an icon and a localized label, and posts them to a
 * NearbyPlacesViewModel. An observer on that view model's LiveData is wired after the post and
 * routed to NearbyPlacesHandler, and the adapter is laid out as a three-column grid. A native ad
 * is loaded into its container, or the container is hidden.
 */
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

class NearbyPlacesActivity : AppCompatActivity() {

    /**
     * NONE skips locking, which holds because the only read is in onCreate on the main thread.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(this@NearbyPlacesActivity).get(NearbyPlacesViewModel::class.java)
        }
    lateinit var binding: ListScreenBinding
    lateinit var nearbyPlacesAdapter: NearbyPlacesListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content then draws behind the system bars, which is why the listener below pads the
        // bottom view.
        enableEdgeToEdge()
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        // Only the bottom view gets padding, equal to the system bar inset; for example, a 48 px
        // navigation bar gives 48 px of bottom padding. The insets are returned unconsumed, so
        // other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bottom)) { view, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.updatePadding(
                bottom = systemInsets.bottom
            )
            insets
        }

        val nearbyPlacesViewModel = viewModelLazy.value
        // Labels come from string resources, so they follow the current locale and are rebuilt on
        // every onCreate. The key need not match the label, as with art_gallery mapped to
        // entertainment.museum.
        val placesList = listOf(
            NearbyPlacesModel("service.financial", R.drawable.accounting, getString(R.string.accounting)),
            NearbyPlacesModel("airport.international", R.drawable.airport, getString(R.string.airport)),
            NearbyPlacesModel("entertainment.theme_park", R.drawable.amusement_park, getString(R.string.amusement_park)),
            NearbyPlacesModel("entertainment.aquarium", R.drawable.aquarium, getString(R.string.aquarium)),
            NearbyPlacesModel("entertainment.museum", R.drawable.art_gallery, getString(R.string.art_gallery)),
            NearbyPlacesModel("service.financial.atm", R.drawable.atm, getString(R.string.atm)),
            NearbyPlacesModel("catering.bakery", R.drawable.bakery, getString(R.string.bakery)),
            NearbyPlacesModel("service.financial.bank", R.drawable.bank, getString(R.string.bank)),
            NearbyPlacesModel("catering.bar", R.drawable.bar, getString(R.string.bar)),
            NearbyPlacesModel("service.beauty", R.drawable.beauty_salon, getString(R.string.beauty_salon)),
            NearbyPlacesModel("shop.bicycle", R.drawable.bicycle_store, getString(R.string.bicycle_store)),
            NearbyPlacesModel("shop.books", R.drawable.book_store, getString(R.string.book_store)),
            NearbyPlacesModel("entertainment.bowling", R.drawable.bowling_alley, getString(R.string.bowling_alley)),
            NearbyPlacesModel("public_transport.bus", R.drawable.bus_station, getString(R.string.bus_station)),
            NearbyPlacesModel("catering.cafe", R.drawable.cafe, getString(R.string.cafe)),
            NearbyPlacesModel("shop.car", R.drawable.car_dealer, getString(R.string.car_dealer)),
            NearbyPlacesModel("rental.car", R.drawable.car_rental, getString(R.string.car_rental)),
            NearbyPlacesModel("service.vehicle.repair", R.drawable.car_repair, getString(R.string.car_repair)),
            NearbyPlacesModel("service.vehicle.wash", R.drawable.car_wash, getString(R.string.car_wash)),
            NearbyPlacesModel("religion.christian", R.drawable.church, getString(R.string.church)),
            NearbyPlacesModel("shop.clothes", R.drawable.clothing_store, getString(R.string.clothing_store)),
            NearbyPlacesModel("healthcare.dentist", R.drawable.dentist, getString(R.string.dentist)),
            NearbyPlacesModel("healthcare.doctor", R.drawable.doctor, getString(R.string.doctor)),
            NearbyPlacesModel("shop.electronics", R.drawable.electronics_store, getString(R.string.electronics_store)),
            NearbyPlacesModel("government.embassy", R.drawable.embassy, getString(R.string.embassy)),
            NearbyPlacesModel("emergency.fire_station", R.drawable.fire_station, getString(R.string.fire_station)),
            NearbyPlacesModel("shop.flowers", R.drawable.florist, getString(R.string.florist)),
            NearbyPlacesModel("shop.furniture", R.drawable.furniture_store, getString(R.string.furniture_store)),
            NearbyPlacesModel("service.vehicle.fuel", R.drawable.gas_station, getString(R.string.gas_station)),
            NearbyPlacesModel("entertainment.zoo", R.drawable.zoo, getString(R.string.zoo))
        )
        // postValue delivers on the main thread later, and LiveData hands its latest value to an
        // observer once it becomes active, so the observer added below still receives this list.
        nearbyPlacesViewModel.liveData.postValue(placesList)

        // The ad loads only when both checks pass; in every other case the container is hidden
        // instead.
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

        // The check avoids replacing an adapter that already exists when this code runs again on
        // the same instance.
        if (!::nearbyPlacesAdapter.isInitialized) {
            nearbyPlacesAdapter =
                NearbyPlacesListAdapter(LanguageActionHandler(this, 2))
        }
        // Routed to NearbyPlacesHandler case 1, and it runs only while the activity is started.
        nearbyPlacesViewModel.liveData.observe(
            this,
            FunctionObserver(NearbyPlacesHandler(this, 1), 1)
        )

        binding.itemList.apply {
            // Three spans in a vertical grid, so the 30 categories fill 10 rows, and staggering
            // lets cells differ in height.
            layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            setHasFixedSize(true)
            adapter = nearbyPlacesAdapter
        }
    }
}
