/*
 * Lists time-zone ids as plain text rows. timeZones is a public var, so callers can swap the list
 * but must notify the adapter themselves.
 */
package app.worldclock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.countries.ClickHandler
import com.talronex.earthmap.navigation.travel.freeGPS.R

/**
 * One row per time-zone id in timeZones; a tap opens that zone's clock.
 */
class WorldClockAdapter(val context: Context, var timeZones: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = timeZones.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_world_clock, parent, false)) {}

    /**
     * item_world_clock must have a TextView root, or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = timeZones[position]
        // The position is captured at bind time, so a row moved without rebinding reports its old
        // index to ClickHandler.
        holder.itemView.setOnClickListener(ClickHandler(this, position, 1))
    }
}
