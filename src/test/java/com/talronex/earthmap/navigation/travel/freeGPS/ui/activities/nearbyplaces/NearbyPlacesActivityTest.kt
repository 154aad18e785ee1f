/*
 * Checks the category grid: it holds 30 categories and fills most of the window. Tapping the first
 * cell, Accounting, starts the results screen with that category's query key, its label and its
 * icon as extras.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces

import android.widget.TextView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class NearbyPlacesActivityTest : AppTest() {
    @Test
    fun gridListsTheCategoriesAndATapOpensTheResultsOfThatCategory() {
        val activity = Robolectric.buildActivity(NearbyPlacesActivity::class.java).setup().get()
        idle()
        val grid = activity.binding.itemList
        // 30 is the full number of categories the adapter exposes, so changing the category list
        // changes this count.
        assertEquals(30, grid.adapter!!.itemCount)
        // the grid as the screen's own window lays it out: it fills the space under the back button
        assertTrue(grid.height > activity.window.decorView.height / 2)
        val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals("Accounting", cells[0].findViewById<TextView>(R.id.title).text.toString())
        cells[0].performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NearbyGeoApifyActivity::class.java.name, started.component!!.className)
        // The label shown and the key sent differ: Accounting is sent as service.financial.
        assertEquals("service.financial", started.getStringExtra("itemName"))
        assertEquals("Accounting", started.getStringExtra("localName"))
        assertEquals(R.drawable.accounting, started.getIntExtra("drawableImg", 0))
    }
}
