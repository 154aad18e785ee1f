/*
 * A ListAdapter of recent searches: callers submit whole lists and DIFF decides which rows
 * changed. A click on the row passes the whole row to the listener. A click on thumbnailView
 * passes only its recentID.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable

/**
 * The stored recent searches. A row click picks it again (from the recent list); its delete icon
 * removes it.
 */
class RecentSearchAdapter(private val listener: RecentSearchListener) :
    ListAdapter<RecentSearchTable, RecentSearchAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    /**
     * The click lambdas capture the row bound here. After a new list is submitted, they keep that
     * row until DIFF causes this position to be rebound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = getItem(position)
        (holder.binding.titleView as TextView).text = row.recentAddress
        /**
         * true tells the listener the pick came from the recent list rather than from the
         * geocoder.
         */
        holder.binding.root.setOnClickListener { listener.onRecentSearchSelected(row, true) }
        holder.binding.thumbnailView.setOnClickListener { listener.onItemClicked(row.recentID) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<RecentSearchTable>() {
            // Rows are the same item when their recentID matches; for geocoder picks that id is
            // the address line.
            override fun areItemsTheSame(oldItem: RecentSearchTable, newItem: RecentSearchTable) = oldItem.recentID == newItem.recentID
            // Uses RecentSearchTable's equals. A changed row with the same recentID is rebound in
            // place instead of being removed and re-added.
            override fun areContentsTheSame(oldItem: RecentSearchTable, newItem: RecentSearchTable) = oldItem == newItem
        }
    }
}
