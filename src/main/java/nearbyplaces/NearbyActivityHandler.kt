/*
 * Turns one callback into four screen reactions, chosen by kind: a GPS status check, a places
 * result, an error message, and a view click that closes the activity. Each branch casts the value
 * to the type its kind expects, so pairing a kind with the wrong value type throws a
 * ClassCastException.
 */
package nearbyplaces

import android.view.View
import app.dialogs.showConfirmAlert
import app.modules.ModuleFactory
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.PlacesResponse
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity

class NearbyActivityHandler(
    private val activity: NearbyGeoApifyActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val isGpsEnabled = param as Boolean

                // Only a disabled GPS prompts the user; a true value does nothing.
                if (!isGpsEnabled) {
                    activity.showConfirmAlert(
                        ModuleFactory(13),
                        ModuleFactory(13)
                    )
                }
            }

            1 -> {
                val places = param as PlacesResponse

                // The loading layout goes; an empty result shows the error layout saying none was
                // found.
                activity.binding!!.loadingLayout.visibility = View.GONE
                if (places.features.isEmpty()) {
                    activity.binding!!.errorLayout.visibility = View.VISIBLE
                    activity.binding!!.errorText.setText(R.string.no_places_found)
                }

                // The list is only submitted when at least one feature exists, so an empty result
                // leaves the adapter's current list as it was.
                for (place in places.features) {
                    activity.geoApifyPlacesAdapter.run {
                        submitList(places.features)
                    }
                }
            }

            2 -> {
                val errorMessage = param as String?

                val binding = activity.binding!!

                binding.loadingLayout.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
                // A null message shows as "Error : Unknown error".
                binding.errorText.text = "Error : ${errorMessage ?: "Unknown error"}"
            }

            else -> {
                // The cast only checks that a view was passed; the view itself is not used.
                param as View

                activity.finish()
            }
        }
    }
}
