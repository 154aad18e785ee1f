/*
 * Feeds GPS fixes into the speedometer opened from the utilities tab and reads its labels: current
 * speed in km/h, running maximum, average over the moving fixes, distance covered between fixes,
 * and the last latitude and longitude. A second test starts the screen while location services are
 * off and checks that a fix fed afterwards does not move the speed off zero.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.speedometer

import android.widget.TextView
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.openFromUtilitiesTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest

class SpeedometerActivityTest : AppTest() {
    /**
     * Binding fields are read as plain views and cast, so a field that is not a TextView fails the
     * test with a cast error.
     */
    private fun SpeedometerActivity.text(view: android.view.View) = (view as TextView).text.toString()

    @Test
    fun gpsFixesShowSpeedMaxAverageDistanceAndPosition() {
        allowEverything()
        val activity = openFromUtilitiesTab<SpeedometerActivity> { it.speedometerButton }.get()
        val b = activity.binding
        // Speed is fed in metres per second, so 10 × 3.6 gives the 36.0 shown; a single fix has no
        // distance yet, hence 0km.
        feedLocation(52.0, 13.0, 10f)          // 36 km/h
        idle()
        assertEquals("36.0", activity.text(b.hourText))
        assertEquals("0km", activity.text(b.minuteText))
        feedLocation(52.01, 13.0, 20f)         // 72 km/h, 1.11 km north
        idle()
        feedLocation(52.01, 13.0, 5f)          // 18 km/h, no new maximum
        idle()
        assertEquals("18.0", activity.text(b.hourText))
        assertEquals("72", activity.text(b.clockView))
        // every moving fix counts toward the average: (36 + 72 + 18) / 3
        assertEquals("42", activity.text(b.titleText))
        val km = activity.text(b.minuteText).removeSuffix("km").toDouble()
        assertEquals(1.11, km, 0.01)
        assertEquals("52.01", activity.text(b.dateText))
        assertEquals("13.0", activity.text(b.labelText))
    }

    @Test
    fun withGpsOffNoFixIsShownAndBackFinishes() {
        grantLocationPermission()
        setLocationServices(false)
        val activity = Robolectric.buildActivity(SpeedometerActivity::class.java).setup().get()
        // Services are switched on only after setup, so the screen saw them off when it started,
        // and the fix below must leave the speed at 0.0.
        setLocationServices(true)
        feedLocation(52.0, 13.0, 10f)
        idle()
        assertEquals("0.0", activity.text(activity.binding.hourText))
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
