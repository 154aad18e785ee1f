/*
 * Shows each place as a row with its image and translated name, and lets ListAdapter and the diff
 * callback work out which rows change. Every row gets its own click listener, built from the
 * holder and the place that row shows.
 */
package nearbyplaces

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.PlaceItemBinding
import app.dispatch.LanguageActionHandler
import app.dispatch.ViewClickListener
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.NearbyPlacesModel

class NearbyPlacesListAdapter(
    private val selectCategory: LanguageActionHandler
) : ListAdapter<NearbyPlacesModel, PlaceViewHolder>(NearbyPlacesDiffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            PlaceItemBinding.inflate(inflater, parent, false)
        return PlaceViewHolder(binding, selectCategory)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = getItem(position)
        holder.binding.apply {
            image.setImageResource(place.imgId)
            title.text = place.translateName
            root.setOnClickListener(ViewClickListener(2, holder, place))
        }
    }
}
