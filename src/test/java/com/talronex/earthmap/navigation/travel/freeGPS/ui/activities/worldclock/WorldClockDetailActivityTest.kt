/*
 * Opens the detail screen for a zone passed through the static selectedZoneId. It checks the
 * title, the digital hour, the analog clock's hour and the UTC offset text. It also checks that
 * negative and half-hour offsets keep their sign and minutes, and that the clock advances in real
 * time.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest

class WorldClockDetailActivityTest : AppTest() {
    @After
    fun resetZone() {
        WorldClockActivity.selectedZoneId = TimeZone.getDefault().id
    }

    /**
     * The zone is set before setup because the screen takes it from the static when it is created.
     */
    private fun open(zone: String): WorldClockDetailActivity {
        WorldClockActivity.selectedZoneId = zone
        return Robolectric.buildActivity(WorldClockDetailActivity::class.java).setup().get()
    }

    @Test
    fun showsTheChosenZonesTimeDateAndOffset() {
        val tokyo = SimpleDateFormat("HH", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
        // The hour is taken before and after opening the screen, and either is accepted, so an
        // hour boundary passing in between does not fail the test.
        val hourBefore = tokyo.format(Date())
        val b = open("Asia/Tokyo").binding
        val hours = setOf(hourBefore, tokyo.format(Date()))
        assertEquals("Asia/Tokyo", b.titleText.text.toString())
        assertTrue((b.hourText as TextView).text.toString() in hours)
        assertTrue("%02d".format((b.clockView as AnalogClockView).hour) in hours)
        // Tokyo is nine hours ahead of UTC with no daylight saving, so the text is fixed.
        assertEquals("UTC+09:00", (b.frameView as TextView).text.toString())
    }

    @Test
    fun offsetsKeepTheirSignAndHalfHours() {
        assertEquals("UTC+05:30", (open("Asia/Kolkata").binding.frameView as TextView).text.toString())
        // Marquesas is 9 h 30 behind UTC, so both the minus sign and the 30 minutes must survive
        // formatting.
        assertEquals("UTC-09:30", (open("Pacific/Marquesas").binding.frameView as TextView).text.toString())
    }

    @Test
    fun theClockTicksAndBackFinishes() {
        val activity = open("UTC")
        val clock = activity.binding.clockView as AnalogClockView
        val before = clock.second
        // Real time has to pass for the second to change; idle(1) then runs the tick posted on the
        // main looper.
        Thread.sleep(1100)
        idle(1)
        assertNotEquals(before, clock.second)
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
