/*
 * Keeps a row's binding and the category handler together so the adapter can reach both.
 */
package nearbyplaces

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceItemBinding
import app.dispatch.LanguageActionHandler

class PlaceViewHolder(
    val binding: PlaceItemBinding,
    val selectCategory: LanguageActionHandler
) : RecyclerView.ViewHolder(binding.root) {
}
