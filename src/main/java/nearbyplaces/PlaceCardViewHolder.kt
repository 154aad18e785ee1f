/*
 * RecyclerView row holder that keeps the place card's generated view binding.
 */
package nearbyplaces

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceCardBinding

class PlaceCardViewHolder(val binding: PlaceCardBinding) : RecyclerView.ViewHolder(binding.root)
