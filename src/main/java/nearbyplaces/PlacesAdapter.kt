/*
 * Lists fetched places as cards that show name, address and distance, each with the same
 * placeholder image. The activity hands over a whole new list through submitList, which redraws
 * every row rather than diffing.
 */
package nearbyplaces

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zenrotro.ActionDispatcher
import app.databinding.PlaceCardBinding
import app.dialogs.setClickCallback
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.Feature
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity

class PlacesAdapter(
    val activity: NearbyGeoApifyActivity,
    val parentActivity: NearbyGeoApifyActivity,
    private val placeholderRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var places: List<Feature> = emptyList()

    fun submitList(newPlaces: List<Feature>) {
        places = newPlaces
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PlaceCardBinding.inflate(LayoutInflater.from(activity), parent, false)
        return PlaceCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PlaceCardViewHolder.
        val binding = (holder as PlaceCardViewHolder).binding
        val place = places[position]

        binding.imageView.setImageResource(placeholderRes)
        // A missing name or address falls back to fixed text.
        binding.title.text = place.properties.name ?: "Unknown"
        binding.address.text = place.properties.formatted ?: "No address"
        // Distance is divided by 1000 for display: 1534 gives "1.53 km" and a missing value gives
        // "0.00 km"; the default locale chooses the decimal separator.
        binding.distance.text =
            String.format("%.2f km", (place.properties.distance ?: 0) / 1000.0)

        binding.mainItem.setClickCallback(ActionDispatcher(2, this, place))
    }

    override fun getItemCount(): Int = places.size
}
