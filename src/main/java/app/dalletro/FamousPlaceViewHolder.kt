package app.dalletro

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.LanguageActionHandler
import app.databinding.PlaceItemBinding

/**
 * Holds onPlaceClick next to the binding of each row.
 */
class FamousPlaceViewHolder(
    val binding: PlaceItemBinding,
    val onPlaceClick: LanguageActionHandler
) : RecyclerView.ViewHolder(binding.root)
