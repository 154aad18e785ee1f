/*
 * Shows countries as rows with name, capital and flag, and opens the detail screen when a row is
 * tapped. onCreateViewHolder inflates item_country and wraps its three views in a
 * ButtonPanelBinding held by a CountryViewHolder. onBindViewHolder fills that binding from
 * countries[position], loads the flag through Coil with SvgFactory, and attaches a ClickHandler of
 * type 0. countries and context are public because ClickHandler reads them from this adapter.
 */
package app.countries

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ButtonPanelBinding
import coil.Coil
import coil.request.ImageRequest
import com.talronex.earthmap.navigation.travel.freeGPS.models.countriesinfo.CountriesDetail
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo.CountryListActivity
import java.util.ArrayList

class CountriesAdapter(
    private val activity: CountryListActivity,
    val countries: ArrayList<CountriesDetail>,
    val context: CountryListActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return countries.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns a CountryViewHolder, so this cast holds for every
        // holder the adapter creates.
        val view = holder as CountryViewHolder
        view.binding.apply {

            (dividerView as TextView).text = "${countries[position].name}"
            (labelView as TextView).text = "${countries[position].capital}"
            val flag = countries[position].flag
            // Load the flag into the image view with a crossfade, decoding SVG bodies
            val imageLoader = Coil.imageLoader(primaryButton.context)
            val request = ImageRequest.Builder(primaryButton.context)
            request.data(flag)
            request.target(primaryButton as ImageView)
            request.crossfade(100)
            // SvgFactory returns null for results that are not image/svg+xml, which leaves those
            // to Coil's other decoders.
            request.decoderFactory(SvgFactory(0))
            imageLoader.enqueue(request.build())

            // The position is captured at bind time, and ClickHandler reads countries[position] as
            // the list stands when the row is tapped.
            secondaryContainer.setOnClickListener(ClickHandler(this@CountriesAdapter, position, 0))

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_country, parent, false)
        // Bind the row views by id; a missing view is reported by its resource name
        var missingId = R.id.countryCapital
        val capitalText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.countryCapital)
        if (capitalText != null) {
            missingId = R.id.countryFlag
            val flagImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.countryFlag)
            if (flagImage != null) {
                val layout = view as LinearLayout
                missingId = R.id.countryName
                val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.countryName)
                if (nameText != null) {
                    return CountryViewHolder(
                        ButtonPanelBinding(layout, capitalText, flagImage, layout, nameText, 3)
                    )
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
