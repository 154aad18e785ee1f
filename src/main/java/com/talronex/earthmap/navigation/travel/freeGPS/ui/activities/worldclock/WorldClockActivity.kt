/*
 * Lists every id from TimeZone.getAvailableIDs in a RecyclerView. The adapter gets its own
 * ArrayList copy, so changes it makes leave timeZoneArray untouched, and the search text goes to a
 * SearchTextWatcher. The companion's selectedZoneId is the only state shared with
 * WorldClockDetailActivity, and it starts as the device's default zone id.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchScreenBinding
import app.dialogs.setClickCallback
import app.dispatch.SearchTextWatcher
import app.viewmodel.BaseActivity
import app.worldclock.WorldClockAdapter
import com.mapbox.navigation.core.trip.TripCallbackDispatcher
import java.util.TimeZone

/**
 * Every time-zone id, narrowed by the search text; a tap opens WorldClockDetailActivity.
 */
class WorldClockActivity : BaseActivity<SearchScreenBinding>({ SearchScreenBinding.inflate(it, 0) }) {
    // Computed once for each activity instance from the platform's zone list, with ids such as
    // "Asia/Tokyo".
    val timeZoneArray: List<String> = TimeZone.getAvailableIDs().toList()
    lateinit var worldClockAdapter: WorldClockAdapter

    override fun initViews() {
        worldClockAdapter = WorldClockAdapter(this, ArrayList(timeZoneArray))
        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter = worldClockAdapter
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 2))
        binding.backButton.setClickCallback { finish() }
    }

    override fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, TripCallbackDispatcher(16))
    }

    companion object {
        // The zone the detail screen shows; set by the row tap before it starts.
        @JvmField
        var selectedZoneId: String = TimeZone.getDefault().id
    }
}
