package app.savedlocation

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SavedLocationListActivity

internal class CollectSavedLocationsCoroutine(
    private val activity: SavedLocationListActivity
) {
    /**
     * Collects the saved locations state into the list; never returns.
     */
    suspend operator fun invoke() {
        // Each emission goes to the emitter. Collect suspends until the coroutine is cancelled.
        activity.viewModel.uiState
            .collect(
                SavedLocationListEmitter(
                    activity
                )
            )
    }
}
