/*
 * Tells ListAdapter how to match languages between two lists, so it can work out which rows to
 * move, insert or rebind.
 */
package app.dispatch

import androidx.recyclerview.widget.DiffUtil
import com.talronex.earthmap.navigation.travel.freeGPS.models.AppLanguageModel

object LanguageDiffCallback : DiffUtil.ItemCallback<AppLanguageModel>() {
    override fun areItemsTheSame(
        oldItem: AppLanguageModel,
        newItem: AppLanguageModel
    ): Boolean {
        // Rows are matched by language code alone.
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(
        oldItem: AppLanguageModel,
        newItem: AppLanguageModel
    ): Boolean {
        // Rebinds a matched row whenever its items are unequal.
        return oldItem == newItem
    }
}
