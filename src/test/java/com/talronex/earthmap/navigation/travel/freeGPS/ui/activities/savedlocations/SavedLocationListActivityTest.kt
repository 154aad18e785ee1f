/*
 * Seeds two saved locations straight into the Room DAO taken from Koin, then checks the list
 * screen against them. Rows show Home then Work, and tapping a row opens the map screen with that
 * row's name and coordinates. A row's delete button removes only that row, and delete-all leaves
 * the empty view. The create button opens the save-location map. Each change is awaited by
 * polling, because the list updates in the background.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations

import android.view.View
import android.widget.TextView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.GPSMapDrivingDirectionDataBase
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroMapActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class SavedLocationListActivityTest : AppTest() {
    /**
     * Polls for up to 10 seconds of wall time with idle() and 50 ms sleeps, then asserts the
     * condition.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        assertTrue(condition())
    }

    @Test
    fun rowsOpenOnTheMapDeleteOneAndDeleteAllShowsTheEmptyState() {
        val dao = GlobalContext.get().get<GPSMapDrivingDirectionDataBase>().savedLocationDao()
        runBlocking {
            // runBlocking makes the suspending inserts finish before the screen is built, so its
            // first load sees both rows.
            dao.insertSavedLocation(SavedLocationTable("a", "Home", "1 Main St", "01/02/2024", "10:00", 10.0, 20.0))
            dao.insertSavedLocation(SavedLocationTable("b", "Work", "2 High St", "01/02/2024", "11:00", 30.0, 40.0))
        }
        val controller = Robolectric.buildActivity(SavedLocationListActivity::class.java).setup()
        val activity = controller.get()
        val rows = activity.binding.rvSavedLocations
        // Reads names from the child views currently laid out, so it reflects what the list shows
        // rather than the adapter's count.
        fun names() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.savedLocationName).text.toString() }
        waitUntil { names() == listOf("Home", "Work") }

        // The second row, Work, opens with its name under the places extra and with 30.0 and 40.0
        // as its coordinates. Both are compared exactly.
        rows.getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DalleTroMapActivity::class.java.name, opened.component!!.className)
        assertEquals("Work", opened.getStringExtra("places"))
        assertEquals(30.0, opened.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals(40.0, opened.getDoubleExtra("longitude", 0.0), 0.0)

        // Deleting the first row must leave the other untouched.
        rows.getChildAt(0).findViewById<View>(R.id.savedLocationDelete).performClick()
        waitUntil { names() == listOf("Work") }

        activity.findViewById<View>(R.id.deleteAll).performClick()
        // Delete-all is found on the activity rather than in a row. Afterwards the list is hidden
        // and the empty view is shown.
        waitUntil { activity.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, rows.visibility)

        // The create button still works from the empty state and opens the save-location map.
        activity.binding.createNewLocation.performClick()
        assertEquals(SaveLocationMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.destroy()
    }
}
