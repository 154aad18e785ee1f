/*
 * Tells the list adapter how to diff places: rows with the same image resource count as one item,
 * and full equality decides whether that row needs rebinding.
 */
package nearbyplaces

import androidx.recyclerview.widget.DiffUtil
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.NearbyPlacesModel

object NearbyPlacesDiffCallback : DiffUtil.ItemCallback<NearbyPlacesModel>() {

    override fun areItemsTheSame(
        oldItem: NearbyPlacesModel,
        newItem: NearbyPlacesModel
    ): Boolean {
        return oldItem.imgId == newItem.imgId
    }

    override fun areContentsTheSame(
        oldItem: NearbyPlacesModel,
        newItem: NearbyPlacesModel
    ): Boolean {
        return oldItem == newItem
    }
}
