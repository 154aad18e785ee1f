/*
 * Checks the famous-places list: ten entries laid out in the screen's own window, with the Eiffel
 * Tower first. Tapping a row opens the map screen with the place's name and coordinates in the
 * "places", "latitude" and "longitude" extras.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro

import android.widget.TextView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class DalleTroActivityTest : AppTest() {
    @Test
    fun listsTheFamousPlacesAndATapOpensThatPlaceOnTheMap() {
        allowEverything()
        val controller = Robolectric.buildActivity(DalleTroActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val list = activity.binding.itemList
        // The adapter holds exactly ten places.
        assertEquals(10, list.adapter!!.itemCount)
        // the list as the screen's own window lays it out: it fills the space under the back button
        assertTrue(list.height > activity.window.decorView.height / 2)
        val first = list.getChildAt(0)
        assertEquals("Eiffel Tower", first.findViewById<TextView>(R.id.placeName).text.toString())

        first.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DalleTroMapActivity::class.java.name, opened.component!!.className)
        // The defaults of 0.0 below cannot match the expected coordinates, so a missing extra
        // fails the check.
        assertEquals("Eiffel Tower", opened.getStringExtra("places"))
        assertEquals(48.8584, opened.getDoubleExtra("latitude", 0.0), 1e-9)
        assertEquals(2.2945, opened.getDoubleExtra("longitude", 0.0), 1e-9)
        controller.destroy()
    }
}
