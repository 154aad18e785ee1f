/*
 * Lists famous places through a ListAdapter, so submitList compares each new list with the old one
 * using FamousPlaceDiffCallback. onCreateViewHolder inflates place_item, binds its image and name
 * views into a PlaceItemBinding, and keeps onPlaceClick in the FamousPlaceViewHolder.
 * onBindViewHolder shows the model's image resource and name and sets a ViewClickListener on the
 * card.
 */
package app.dalletro

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.talronex.earthmap.navigation.travel.freeGPS.models.FamousPlaceItemModel
import app.databinding.PlaceItemBinding
import app.dispatch.LanguageActionHandler
import app.dispatch.ViewClickListener

class DalleTroAdapter(private val onPlaceClick: LanguageActionHandler) :
    ListAdapter<FamousPlaceItemModel, RecyclerView.ViewHolder>(FamousPlaceDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FamousPlaceViewHolder.
        holder as FamousPlaceViewHolder
        val model = getItem(position)
        holder.binding.apply {
            imageView.setImageResource(model.imgId)
            nameView.text = model.name
            // The listener gets code 1, the holder, which carries onPlaceClick, and this row's
            // model.
            root.setOnClickListener(ViewClickListener(1, holder, model))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.place_item, parent, false)
        // Bind the item views by id; a missing view is reported by its resource name
        var missingId = R.id.placeImage
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.placeImage)
        if (imageView != null) {
            missingId = R.id.placeName
            val nameView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.placeName)
            if (nameView != null) {
                return FamousPlaceViewHolder(
                    PlaceItemBinding(view as MaterialCardView, imageView, nameView, 0),
                    onPlaceClick
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
