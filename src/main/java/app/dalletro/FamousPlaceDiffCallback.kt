/*
 * Tells the DalleTro list's diff which places match: two models are the same item when their imgId
 * is equal, and are unchanged only when the models are equal.
 */
package app.dalletro

import androidx.recyclerview.widget.DiffUtil
import com.talronex.earthmap.navigation.travel.freeGPS.models.FamousPlaceItemModel

object FamousPlaceDiffCallback : DiffUtil.ItemCallback<FamousPlaceItemModel>() {

    override fun areItemsTheSame(
        oldItem: FamousPlaceItemModel,
        newItem: FamousPlaceItemModel
    ): Boolean {
        return oldItem.imgId == newItem.imgId
    }

    override fun areContentsTheSame(
        oldItem: FamousPlaceItemModel,
        newItem: FamousPlaceItemModel
    ): Boolean {
        return oldItem == newItem
    }
}
