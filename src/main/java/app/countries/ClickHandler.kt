/*
 * Routes a row or dot click to one of three actions chosen by type: 0 opens the country detail
 * screen, 1 opens the world-clock detail screen, and any other value moves a dots indicator's
 * pager. target is cast to the class that type expects, so a type that does not match its target
 * fails with a ClassCastException at click time.
 */
package app.countries

import android.content.Intent
import android.view.View
import app.worldclock.WorldClockAdapter
import com.google.gson.Gson
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo.CountriesDetailActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.WorldClockActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.WorldClockDetailActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class ClickHandler(private val target: Any, private val position: Int, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                with(target as CountriesAdapter) {
                    context.startActivity(
                        Intent(context, CountriesDetailActivity::class.java).apply {
                            // The country at position is serialized with Gson and sent as a JSON
                            // string under the CountriesDetail extra.
                            putExtra("CountriesDetail",
                                Gson().toJson(countries.get(position))
                            )
                        }
                    )
                }
            }

            1 -> {
                with(target as WorldClockAdapter) {
                    val item = timeZones.get(position)
                    // The zone is handed over through the shared selectedZoneId field, not the
                    // intent, so it is set before the activity starts.
                    WorldClockActivity.selectedZoneId = item
                    context.startActivity(
                        Intent(context, WorldClockDetailActivity::class.java)
                    )
                }
            }

            else -> {
                with(target as DotsIndicator) {
                    // A null pager gives a count of 0, so for any position of 0 or more the test
                    // fails before pager!! is reached.
                    if (dotsClickable && position < pager?.count ?: 0) pager!!.setCurrentItem(position, true)
                }
            }
        }
    }
}
