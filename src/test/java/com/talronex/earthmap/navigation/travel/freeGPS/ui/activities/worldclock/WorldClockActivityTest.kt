/*
 * Opens the world clock list from the utilities tab and checks that it lists every time zone ID.
 * Typing must narrow the list to matching IDs regardless of case. Tapping a row must store the
 * zone in a static and open the detail screen, and clearing the search must show all zones again.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock

import android.widget.TextView
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.openFromUtilitiesTab
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class WorldClockActivityTest : AppTest() {
    @After
    fun resetZone() {
        // selectedZoneId is a static shared with the detail screen, so it is set back to the
        // default zone for later tests.
        WorldClockActivity.selectedZoneId = TimeZone.getDefault().id
    }

    @Test
    fun searchingNarrowsTheZonesATapOpensTheZoneAndAnEmptySearchShowsAll() {
        allowEverything()
        val activity = openFromUtilitiesTab<WorldClockActivity> { it.worldClockButton }.get()
        val all = TimeZone.getAvailableIDs().size
        assertEquals(all, activity.worldClockAdapter.itemCount)

        activity.binding.searchInput.setText("tokyo")
        // Runs the pending list update so that a view holder exists for position 0.
        idle()
        assertEquals(listOf("Asia/Tokyo"), activity.worldClockAdapter.timeZones)
        val row = activity.binding.resultList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Asia/Tokyo", (row as TextView).text.toString())
        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WorldClockDetailActivity::class.java.name, next.component!!.className)
        assertEquals("Asia/Tokyo", WorldClockActivity.selectedZoneId)

        activity.binding.searchInput.setText("")
        assertEquals(all, activity.worldClockAdapter.itemCount)
    }
}
