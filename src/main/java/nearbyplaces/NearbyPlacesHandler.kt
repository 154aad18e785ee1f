/*
 * Handles two nearby-places callbacks by kind: kind 0 takes a clicked view and closes the
 * activity, and any other kind passes a list of places to the adapter.
 */
package nearbyplaces

import android.view.View
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.NearbyPlacesModel
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyPlacesActivity

class NearbyPlacesHandler(
    private val activity: NearbyPlacesActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                param as View

                activity.finish()
            }

            else -> {
                // A null list is accepted; ListAdapter clears its rows when it is given null.
                val placesList = param as List<NearbyPlacesModel>?

                activity.nearbyPlacesAdapter.submitList(placesList)
            }
        }
    }
}
