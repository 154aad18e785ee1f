/*
 * Searches for locations that match an address through the GPS view model and passes each emission
 * to a LocationCollector built with index 0.
 */
package app.savedlocation

import app.dialogs.hideKeyboard
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity

internal class SaveLocationLoadCoroutine(
    private val activity: SaveLocationMapActivity,
    private val address: String
) {
    /**
     * Collects the search results for [address], then hides the keyboard.
     */
    suspend operator fun invoke() {
        activity.gpsViewModel.getLocationFromAddress(address).collect(
            LocationCollector(
                activity, 0
            )
        )
        // Reached only after the search flow completes.
        hideKeyboard(
            activity
        )
    }
}
