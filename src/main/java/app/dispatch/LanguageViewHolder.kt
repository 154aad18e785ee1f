/*
 * Keeps a row's view binding and the selection callback that the adapter's click listener invokes.
 */
package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding
import com.talronex.earthmap.navigation.travel.freeGPS.models.AppLanguageModel

class LanguageViewHolder(
    val binding: LanguageItemBinding,
    val selectLanguage: (AppLanguageModel, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
