/*
 * Applies each saved-location list state to the screen. Loading and error states change nothing,
 * and a snapshot shows either the list or the empty view.
 */
package app.savedlocation

import android.view.View
import app.search.ListSnapshot
import app.search.ListState
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SavedLocationListActivity
import kotlinx.coroutines.flow.FlowCollector

internal class SavedLocationListEmitter(
    private val activity: SavedLocationListActivity
) : FlowCollector<ListState> {
    override suspend fun emit(value: ListState) {
        if (value is ListState.Loading) return
        if (value is ListState.Error) return
        // Any state that is neither Loading nor Error must be a ListSnapshot, or this cast throws.
        val state = value as ListSnapshot
        if (state.items.isEmpty().not()) {
            val binding = activity.binding
            binding.rvSavedLocations.adapter = activity.savedLocationAdapter
            activity.savedLocationAdapter.submitList(state.items)
            val emptyView = binding.emptyView
            emptyView.visibility = View.GONE

            val recyclerView = binding.rvSavedLocations
            recyclerView.visibility = View.VISIBLE
        } else {
            val binding = activity.binding
            val emptyView = binding.emptyView
            // An empty snapshot only hides the list, so the adapter keeps the items it was last
            // given.
            emptyView.visibility = View.VISIBLE

            val recyclerView = binding.rvSavedLocations
            recyclerView.visibility = View.GONE
        }
    }
}
