package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces

import android.view.View
import android.widget.TextView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import org.junit.Assert.assertEquals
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
        assertEquals(30, grid.adapter!!.itemCount)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 20000)
        val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals("Accounting", cells[0].findViewById<TextView>(R.id.title).text.toString())
        cells.first { it.findViewById<TextView>(R.id.title).text.toString() == "Cafe" }.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NearbyGeoApifyActivity::class.java.name, started.component!!.className)
        assertEquals("catering.cafe", started.getStringExtra("itemName"))
        assertEquals("Cafe", started.getStringExtra("localName"))
        assertEquals(R.drawable.cafe, started.getIntExtra("drawableImg", 0))
    }
}
