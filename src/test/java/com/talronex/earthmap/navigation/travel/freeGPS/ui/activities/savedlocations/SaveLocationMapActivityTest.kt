/*
 * Saves a tapped map point under a name and checks that it shows up in the saved list opened
 * afterwards. The geocoder shadow resolves the tap to an address, and the save dialog shows that
 * address and takes the name. The saving activity is destroyed before the list is created, so the
 * list can only show what was stored.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations

import android.widget.EditText
import android.widget.TextView
import com.mapbox.geojson.Point
import com.talronex.earthmap.navigation.travel.freeGPS.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class SaveLocationMapActivityTest : AppTest() {
    @Test
    fun aTappedPointSavedWithANameShowsInTheSavedListWhenReopened() {
        allowEverything()
        ShadowNameGeocoder.reset()
        ShadowNameGeocoder.addPlace("Sagrada Familia, Barcelona", 41.4036, 2.1744)
        val saving = Robolectric.buildActivity(SaveLocationMapActivity::class.java).setup()
        // The click is at exactly the registered coordinates, given longitude first as
        // Point.fromLngLat takes them.
        saving.get().binding.mapView.mapboxMap.performClick(Point.fromLngLat(2.1744, 41.4036))
        idle()
        assertEquals("Sagrada Familia, Barcelona", saving.get().binding.addressText.text.toString())

        saving.get().binding.saveLocation.performClick()
        // Save opens a dialog, and ShadowDialog returns the latest one shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Sagrada Familia, Barcelona", dialog.findViewById<TextView>(R.id.saveLocationAddress).text.toString())
        dialog.findViewById<EditText>(R.id.saveLocationName).setText("Church")
        dialog.findViewById<TextView>(R.id.saveLocationSave).performClick()
        saving.pause().stop().destroy()

        val list = Robolectric.buildActivity(SavedLocationListActivity::class.java).setup()
        val rows = list.get().binding.rvSavedLocations
        val end = System.currentTimeMillis() + 10_000
        // Polls for the first view holder for up to 10 seconds. A timeout shows up as the !!
        // failing on the next line.
        while (rows.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("Church", row.findViewById<TextView>(R.id.savedLocationName).text.toString())
        assertEquals("Sagrada Familia, Barcelona", row.findViewById<TextView>(R.id.savedLocationAddress).text.toString())
        // The date and time are checked only for their shape: two-digit day and month, a
        // four-digit year, then hour and minute. Their value depends on when the test runs.
        assertTrue(row.findViewById<TextView>(R.id.savedLocationDateTime).text.matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d")))
        list.destroy()
    }
}
