/*
 * Filters three different search screens as the user types into a search box. The kind given at
 * construction picks the screen. That screen's filter then runs on the text in afterTextChanged.
 */
package app.dispatch

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo.CountryListActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.WorldClockActivity
import java.util.ArrayList
import java.util.Locale

/**
 * kind 0 casts activity to AppLanguagesActivity, kind 1 to CountryListActivity, and any other kind
 * to WorldClockActivity. A mismatched activity throws ClassCastException at the first edit.
 */
class SearchTextWatcher(
    private val activity: AppCompatActivity,
    private val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Only this callback acts, so filtering runs once per finished edit on the complete text.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                if (s == null) return
                with(activity as AppLanguagesActivity) {
                    viewModel.value.filter(s.toString())
                }
            }
            1 -> {
                with(activity as CountryListActivity) {
                    val query = s.toString()
                    // A country matches when the query appears in its name or nativeName, ignoring
                    // case. A null nativeName counts as no match, and an empty query keeps every
                    // country. For example, "fr" keeps "France".
                    val filtered = countriesList.filter {
                        it.name.contains(query, ignoreCase = true) ||
                            it.nativeName?.contains(query, ignoreCase = true) == true
                    }
                    val updated = filtered.toMutableList()
                    // The adapter's own list is cleared and refilled, so the adapter keeps the
                    // same list object.
                    allCountriesAdapter.countries.clear()
                    allCountriesAdapter.countries.addAll(updated)
                    allCountriesAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                with(activity as WorldClockActivity) {
                    val query = s.toString()
                    val filtered = ArrayList<String>()
                    for (zone in timeZoneArray) {
                        // Both sides are lowercased with the default locale, which gives a
                        // case-insensitive substring match. For example, "LON" keeps
                        // "Europe/London".
                        if (zone.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                            filtered.add(zone)
                        }
                    }
                    // A new list replaces the adapter's timeZones, and then every row is redrawn.
                    worldClockAdapter.timeZones = filtered
                    worldClockAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
