package navigation.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.talronex.earthmap.navigation.travel.freeGPS.R

import app.databinding.PlaceItemBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.api.directions.v5.models.LegStep

import format.DistanceFormatter

class VoiceStepAdapter(legStepList: MutableList<LegStep>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    val steps = legStepList
    private var context: Context? = null

    /** The steps of a route, shown by [show] in a bottom sheet over the given screen. */
    constructor(context: Context, legStepList: List<LegStep>) : this(legStepList.toMutableList()) {
        this.context = context
    }

    /** Shows the steps in a bottom sheet dialog; the sheet is a dialog, so the manager and tag are not used. */
    fun show(manager: FragmentManager, tag: String) {
        val context = context ?: return
        BottomSheetDialog(context).apply {
            setContentView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = this@VoiceStepAdapter
            })
        }.show()
    }

    override fun getItemCount() = steps.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder only returns StepViewHolder.
        val holder = viewHolder as StepViewHolder
        val binding = holder.binding
        // A step without voice instructions (none or an empty list) blanks both views, so a
        // recycled holder never keeps another step's text.
        try {
            binding.announcement.text = steps[position].voiceInstructions()?.getOrNull(0)?.announcement()
            binding.distance.text = steps[position].voiceInstructions()?.getOrNull(0)?.distanceAlongGeometry()?.formatDistance()
        }catch (e:Exception){}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.step_item, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.announcement
        val announcement = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.announcement)
        if (announcement != null) {
            missingId = R.id.distance
            val distance = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.distance)
            if (distance != null) {
                return StepViewHolder(
                    PlaceItemBinding(view as ConstraintLayout, announcement, distance, 2)
                )
            }
        }
        // missingId names announcement until that view is found, then distance, so the message
        // reports the first absent child.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    companion object{
        fun Double.formatDistance(): String {
            // 2500.0 becomes "2.5 km" with the default locale's decimal separator; 100000 and
            // above drop the decimal.
            return if (this < 1000) "${DistanceFormatter.roundToString(this)} m"
            else if (this < 100000) "%.1f km".format(this / 1000)
            else "${DistanceFormatter.roundToString(this / 1000)} km"
        }
    }
}
