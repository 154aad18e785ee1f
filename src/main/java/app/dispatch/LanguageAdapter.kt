/*
 * Shows a list of app languages with RecyclerView, and ListAdapter diffs each submitted list using
 * LanguageDiffCallback. onCreateViewHolder inflates a row and gives the holder the selectLanguage
 * callback from the constructor. onBindViewHolder fills the row from the item and sets a click
 * listener that reports the item and its position back through that callback.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.talronex.earthmap.navigation.travel.freeGPS.R
import app.databinding.LanguageItemBinding
import com.talronex.earthmap.navigation.travel.freeGPS.models.AppLanguageModel

class LanguageAdapter(private val selectLanguage: (AppLanguageModel, position: Int) -> Unit) :
    ListAdapter<AppLanguageModel, LanguageViewHolder>(LanguageDiffCallback) {


    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {

        val data = getItem(position)

        holder.binding.apply {

            icon.setImageResource(data.icon)

            name.setText(data.name)

            text.setText(data.text)


            // The selected state shows only through the row background, so a selection change
            // appears only once a rebind runs.
            if (data.isSelected) {

                root.setBackgroundResource(R.drawable.selected_item_bg)

            } else {

                root.setBackgroundResource(R.drawable.language_item_bg)

            }

        }

        holder.binding.root.setOnClickListener {

            // The position is read when the click happens, not when the row was bound, so it
            // follows any later moves in the list.
            holder.selectLanguage.invoke(data, holder.bindingAdapterPosition)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {

        return LanguageViewHolder(

            LanguageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), selectLanguage

        )

    }

}
