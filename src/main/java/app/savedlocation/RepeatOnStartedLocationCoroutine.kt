package app.savedlocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity

internal class RepeatOnStartedLocationCoroutine(
    private val activity: SaveLocationMapActivity
) {
    /**
     * Collects the location state while the activity is at least started.
     */
    suspend operator fun invoke() {
        // Collection is cancelled on stop and restarted on start. This returns only once the
        // lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectLocationStateCoroutine(activity).invoke()
        }
    }
}
