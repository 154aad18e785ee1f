package app.dalletro

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.LanguageActionHandler
import app.databinding.PlaceItemBinding

/**
 * Holds selectLanguage next to the binding of each row.
 */
class FamousPlaceViewHolder(
    val binding: PlaceItemBinding,
    val selectLanguage: LanguageActionHandler
) : RecyclerView.ViewHolder(binding.root)
