/*
 * Suspends the caller while it feeds every location state from the activity's GPS view model into
 * a LocationCollector built with index 1.
 */
package app.savedlocation

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity

internal class CollectLocationStateCoroutine(
    private val activity: SaveLocationMapActivity
) {
    /**
     * Collects the view model's location state; never returns.
     */
    suspend operator fun invoke() {
        activity.gpsViewModel.locationState.collect(
            LocationCollector(
                activity, 1
            )
        )
    }
}
