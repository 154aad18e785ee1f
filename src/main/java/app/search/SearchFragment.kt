/*
 * Runs the recent search screen: it shows saved recent searches from the view model's ui state and
 * a live place search through Android's Geocoder as the user types. Text longer than three
 * characters goes into a state flow, is debounced by 300 ms and geocoded on IO, and only the
 * latest query is kept before the results fill GeoCoderSearchAdapter. Picking an item saves it as
 * a recent search unless it came from the recent list, pops this fragment and forwards the pick to
 * the hosting context. onAttach requires that context to be a RecentSearchListener. Single and
 * bulk deletes go straight to the view model's DAOs.
 */
package app.search

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.brimetix.ActivityViewModelFactory
import app.databinding.RecentSearchFragmentBinding
import app.dialogs.setClickCallback
import app.database.RecentSearchDaoImpl
import app.viewmodel.BaseFragment
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class SearchFragment : BaseFragment<RecentSearchFragmentBinding>(RecentSearchInflater),
    RecentSearchListener {

    /**
     * The host set in onAttach and cleared in onDetach, so it is null outside that window; hence
     * the safe call below.
     */
    private var listener: RecentSearchListener? = null
    lateinit var geoCoderSearchAdapter: GeoCoderSearchAdapter
    private lateinit var recentSearchAdapter: RecentSearchAdapter

    /**
     * Built on first use with no locking, so it must be read only from the main thread.
     * ViewModelFactory id 0 resolves it through Koin.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy ViewModelFactory(0, this, ActivityViewModelFactory<SearchFragment>(this, 18)).invoke() as RecentSearchViewModel
    }

    private var geocoder: Geocoder? = null

    override fun onRecentSearchSelected(pickedItem: RecentSearchTable, isRecentPicked: Boolean) {
        // true means the item came from the stored recent list, so it is not inserted again.
        if (!isRecentPicked) {
            // The insert runs in viewModelScope, so it can finish after this fragment is popped;
            // the pop and the host callback do not wait for it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                insertRecentSearch(viewModel, pickedItem)
            }
        }
        parentFragmentManager.popBackStack()
        listener?.onRecentSearchSelected(pickedItem, isRecentPicked)
    }

    override fun onItemClicked(id: String) {
        lifecycleScope.launch {
            // The row is deleted on IO in viewModelScope, so the delete is not cancelled together
            // with the fragment's scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                Log.d("TAG", "onRecentItemClick: recentID $id")
                (viewModel.deleteRecentSearch.repository.dao as RecentSearchDaoImpl).deleteRecentSearchByID(id)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            if (context is RecentSearchListener) context
            else {
                throw RuntimeException("$context Empty Search")
            }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        geocoder = Geocoder(requireContext())
        geoCoderSearchAdapter = GeoCoderSearchAdapter(binding.root.context, this)

        // A fragment kept on the back stack keeps this field while its view is recreated, so the
        // adapter is built only once.
        if (!this::recentSearchAdapter.isInitialized) {
            recentSearchAdapter = RecentSearchAdapter(this)
        }


        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time the
            // view returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(object : FlowCollector<ListState> {
                    override suspend fun emit(value: ListState) {
                        // Loading and Error leave the views exactly as they were.
                        when (value) {
                            is ListState.Loading -> {
                            }
                            is ListState.Error -> {
                            }
                            is ListSnapshot -> {
                                // A non-empty snapshot attaches the adapter and shows the heading,
                                // the list and clear-all. An empty one hides all three.
                                if (value.items.isNotEmpty()) {
                                    binding.recentRecycler.adapter = recentSearchAdapter
                                    recentSearchAdapter.submitList(value.items)
                                    binding.tvRecent.visibility = View.VISIBLE
                                    binding.recentRecycler.visibility = View.VISIBLE
                                    binding.clearAll.visibility = View.VISIBLE
                                } else {
                                    binding.tvRecent.visibility = View.GONE
                                    binding.recentRecycler.visibility = View.GONE
                                    binding.clearAll.visibility = View.GONE
                                }

                            }
                        }
                    }
                })
            }
        }




        binding.apply {
            rvGeocodeLocations.layoutManager = LinearLayoutManager(requireContext())
            rvGeocodeLocations.setHasFixedSize(true)

            rvGeocodeLocations.adapter = geoCoderSearchAdapter

            clearAll.setClickCallback {
                Toast.makeText(binding.root.context, "Clicked", Toast.LENGTH_SHORT).show()
                // Launched in the fragment's lifecycleScope, so the bulk delete is cancelled if
                // the fragment is destroyed first.
                lifecycleScope.launch { viewModel.clearAllRecentSearches() }
            }

            searchBack.setClickCallback {
                parentFragmentManager.popBackStack()
            }

            clearSearch.setClickCallback {
                // Setting empty text fires afterTextChanged with length 0, which empties the
                // geocoder results.
                binding.etSearch.setText("")
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow ignores a value equal to its current one, so setting the same query
            // again does not start a second geocode.
            val searchChannel = MutableStateFlow("")

            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {

                    // Lengths over 3 start a search and lengths 0 to 2 clear the results. A length
                    // of exactly 3 does neither, so the previous results stay shown.
                    if (s.toString().length > 3) {
                        searchChannel.value = s.toString()

                    } else if (s.toString().length <= 2) {
                        geoCoderSearchAdapter.results.clear()
                        geoCoderSearchAdapter.notifyDataSetChanged()
                    }
                }
            })

            // Typing "Paris" quickly gives one query after 300 ms without changes. transformLatest
            // cancels a geocode still running when a newer query arrives.
            val foundLocations =
                searchChannel.debounce(300)
                    .transformLatest<String, List<Address>?> { query ->
                        geocodeQuery(query, this)
                    }
            // flowOn moves the debounce and the geocoder call to IO. The collector still runs in
            // the view's lifecycleScope, so adapter updates happen on the main thread and the
            // search stops with the view.
            foundLocations.flowOn(Dispatchers.IO).collect(searchResultsCollector())
        }
    }


    private suspend fun geocodeQuery(query: String, collector: FlowCollector<List<Address>?>) {
        try {
            // Asks for at most 5 matches. Any exception emits nothing, so the previous results
            // stay on screen.
            collector.emit(geocoder!!.getFromLocationName(query, 5))
        } catch (e: Exception) {
            // failed lookups are ignored
        }
    }

    /**
     * Replaces the whole result list (a null answer empties it) and resets the selection to -1,
     * so no row is selected.
     */
    private fun searchResultsCollector(): FlowCollector<List<Address>?> = FlowCollector { geoAddress ->
        geoCoderSearchAdapter.results.clear()
        geoCoderSearchAdapter.results.addAll(geoAddress.orEmpty())
        geoCoderSearchAdapter.currentSelectedIndex = -1
        geoCoderSearchAdapter.notifyDataSetChanged()
    }
}
