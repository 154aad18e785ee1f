package app.savedlocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SavedLocationListActivity

internal class RepeatOnStartedSavedLocationsCoroutine(
    private val activity: SavedLocationListActivity
) {
    /**
     * Collects the saved locations while the activity is at least started.
     */
    suspend operator fun invoke() {
        // Collection is cancelled on stop and restarted on start. This returns only once the
        // lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectSavedLocationsCoroutine(activity).invoke()
        }
    }
}
