/*
 * Opens MainActivity, finds the MapToolsFragment it hosts, and checks where each tile leads. With
 * all checks allowed, every tile must start its matching activity. The gate test runs checkGate on
 * one tile, then sets h2.h and expects adDialog to show until an idle, after which the screen
 * opens and h2.a_2 reads 1. The dalleTro tile then opens at once despite a rejected h2.c, and
 * leaves h2.a_2 at 0. The @After hook restores the three h2 fields.
 */
package app.ui.featured

import android.app.Dialog
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.checkGate
import com.talronex.earthmap.navigation.travel.freeGPS.nextScreen
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SavedLocationListActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono.ZennoNoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest

/** The map-tools tab, Main's page 0. */
class MapToolsFragmentTest : AppTest() {
    @After
    fun resetFlags() {
        h2.a_2 = 0
        h2.c = ""
        h2.h = false
    }

    private fun openTab(): Pair<MainActivity, MapToolsFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // single() fails the test unless exactly one MapToolsFragment is attached after the idle.
        return main to main.supportFragmentManager.fragments.filterIsInstance<MapToolsFragment>().single()
    }

    @Test
    fun eachTileOpensItsScreen() {
        allowEverything()
        val (main, tab) = openTab()
        val b = tab.binding
        listOf(
            b.myLocationButton to MyLocationMapActivity::class, b.zennoNoButton to ZennoNoActivity::class,
            b.dalleTroButton to DalleTroActivity::class, b.brimeTixButton to BrimeTixMapActivity::class,
            b.voiceNavigationButton to VoiceMapNavigationActivity::class,
            b.savedLocationsButton to SavedLocationListActivity::class,
        ).forEach { (button, screen) ->
            button.performClick()
            // nextScreen removes the recorded start, so each click is checked against its own
            // screen only.
            assertEquals(screen.java.name, nextScreen(main))
        }
    }

    @Test
    fun gateThenInterstitialPathAndFamousPlacesWithoutAd() {
        val (main, tab) = openTab()
        checkGate(main, tab.binding.brimeTixButton)
        h2.h = true
        tab.binding.brimeTixButton.performClick()
        val dialog = tab.adDialog.value as Dialog
        assertTrue(dialog.isShowing)
        // While the dialog shows, nothing has started; the screen opens only once the idle runs
        // the queued work.
        assertNull(nextScreen(main))
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(BrimeTixMapActivity::class.java.name, nextScreen(main))
        assertEquals(1, h2.a_2)
        // famous places skip the version check and the ad, and restart the count
        h2.c = "0.0-required"
        tab.binding.dalleTroButton.performClick()
        assertEquals(DalleTroActivity::class.java.name, nextScreen(main))
        assertEquals(0, h2.a_2)
    }
}
