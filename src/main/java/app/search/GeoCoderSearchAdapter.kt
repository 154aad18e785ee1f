/*
 * Shows geocoder Address matches in a RecyclerView, one row per match, each inflated from
 * geocode_search_item as a bare TextView. Code outside the adapter fills results and must notify
 * the adapter itself. A click records the row's position, then passes the listener a
 * RecentSearchTable built from the address with false for isRecentPicked.
 */
package app.search

import android.content.Context
import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable

/**
 * The geocoder's matches for the typed text, one address line a row. A click hands the match on as
 * a recent search (not from the recent list), with the address line as its id.
 */
class GeoCoderSearchAdapter(private val context: Context, private val listener: RecentSearchListener) :
    RecyclerView.Adapter<GeoCoderSearchAdapter.ViewHolder>() {
    /**
     * Public and mutable so callers can replace the matches; the adapter only reads it.
     */
    val results: MutableList<Address> = mutableListOf()
    /**
     * Stays -1 until a row is clicked. After that it holds the adapter position of the last row
     * clicked.
     */
    var currentSelectedIndex = -1

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The layout's root must be a TextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.geocode_search_item, parent, false) as TextView)

    override fun getItemCount() = results.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = results[position]
        // A null first address line becomes an empty string, so the row text, id and stored
        // address are all empty.
        val addressLine = address.getAddressLine(0) ?: ""
        holder.textView.text = addressLine
        holder.textView.setOnClickListener {
            // Read at click time, not taken from position, so it stays correct after rows move. It
            // is -1 if the row was removed.
            currentSelectedIndex = holder.bindingAdapterPosition
            // The address line serves as both id and address, so picking the same line twice gives
            // equal ids.
            listener.onRecentSearchSelected(RecentSearchTable(addressLine, addressLine, address.latitude, address.longitude), false)
        }
    }
}
