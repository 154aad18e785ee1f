/*
 * Shows saved-location rows in a RecyclerView and passes row taps and delete taps to a
 * LocationListListener. Lists reach it through ListAdapter's submitList, where DIFF works out
 * which rows moved, appeared or changed so only those are rebound.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recentsearch.LocationListListener
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable

/**
 * The saved locations: name, address, date and time of each. A row click opens it; its delete icon
 * removes it.
 */
class SavedLocationAdapter(private val listener: LocationListListener) :
    ListAdapter<SavedLocationTable, SavedLocationAdapter.ViewHolder>(DIFF) {

    /**
     * Views are looked up once per holder and reused across every later bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.savedLocationName)
        val address: TextView = view.findViewById(R.id.savedLocationAddress)
        val dateTime: TextView = view.findViewById(R.id.savedLocationDateTime)
        val delete: View = view.findViewById(R.id.savedLocationDelete)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
     * so the row layout's size parameters are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.saved_location_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = getItem(position)
        holder.name.text = row.locationName
        holder.address.text = row.locationAddress
        // Date and time are joined with a single space, date first.
        holder.dateTime.text = "${row.locationDate} ${row.locationTime}"
        // Both listeners are set again on every bind, so they capture the row now shown, not one
        // this holder showed earlier.
        holder.itemView.setOnClickListener { listener.onLocationClicked(row) }
        holder.delete.setOnClickListener { listener.onDeleteLocation(row.locationID) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<SavedLocationTable>() {
            // Rows count as the same item when locationID matches, even if other fields differ;
            // their contents are then compared with equals.
            override fun areItemsTheSame(oldItem: SavedLocationTable, newItem: SavedLocationTable) = oldItem.locationID == newItem.locationID
            override fun areContentsTheSame(oldItem: SavedLocationTable, newItem: SavedLocationTable) = oldItem == newItem
        }
    }
}
