/*
 * Repeats the map-tools checks for UtilitiesFragment, which is reached by clicking Main's second
 * tab text. With all checks passing, every tile must start its own activity. The gate test runs
 * checkGate on the country-info tile, then sets h2.h and expects adDialog to show with nothing
 * started until an idle. After that idle CountryListActivity opens and h2.a_2 reads 1. The
 * speedometer tile then opens at once despite a rejected h2.c, and leaves h2.a_2 at 0.
 */
package app.ui.featured

import android.app.Dialog
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.checkGate
import com.talronex.earthmap.navigation.travel.freeGPS.nextScreen
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.countriesinfo.CountryListActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.speedometer.SpeedometerActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers.WeatherActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.worldclock.WorldClockActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest

/** The utilities tab, Main's page 1, reached through the tab button. */
class UtilitiesFragmentTest : AppTest() {
    @After
    fun resetFlags() {
        h2.a_2 = 0
        h2.c = ""
        h2.h = false
    }

    private fun openTab(): Pair<MainActivity, UtilitiesFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab click moves the pager to page 1; the idle lets its fragment attach so that
        // exactly one is found.
        main.binding.secondTabText.performClick()
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<UtilitiesFragment>().single()
    }

    @Test
    fun eachTileOpensItsScreen() {
        allowEverything()
        val (main, tab) = openTab()
        val b = tab.binding
        listOf(
            b.speedometerButton to SpeedometerActivity::class, b.compassButton to CompassActivity::class,
            b.worldClockButton to WorldClockActivity::class, b.countryInfoButton to CountryListActivity::class,
            b.weatherButton to WeatherActivity::class, b.areaMeasurementButton to AreaMeasurementMapActivity::class,
        ).forEach { (button, screen) ->
            button.performClick()
            // Each click must start exactly its own screen; nextScreen removes the recorded start
            // so the next tile is checked alone.
            assertEquals(screen.java.name, nextScreen(main))
        }
    }

    @Test
    fun gateThenInterstitialPathAndSpeedometerWithoutAd() {
        val (main, tab) = openTab()
        checkGate(main, tab.binding.countryInfoButton)
        h2.h = true
        tab.binding.countryInfoButton.performClick()
        val dialog = tab.adDialog.value as Dialog
        // The ad dialog must cover the screen first, and no activity may start until the queued
        // work runs.
        assertTrue(dialog.isShowing)
        assertNull(nextScreen(main))
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(CountryListActivity::class.java.name, nextScreen(main))
        assertEquals(1, h2.a_2)
        // the speedometer skips the version check and the ad, and restarts the count
        h2.c = "0.0-required"
        tab.binding.speedometerButton.performClick()
        assertEquals(SpeedometerActivity::class.java.name, nextScreen(main))
        assertEquals(0, h2.a_2)
    }
}
