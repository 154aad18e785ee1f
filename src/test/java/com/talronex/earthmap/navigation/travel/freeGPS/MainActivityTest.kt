/*
 * Holds the shared test helpers and the MainActivity tests. shownDialogText gathers the text of
 * the latest showing dialog, and nextScreen pops the next activity start an activity recorded.
 * checkGate walks one button through four failing checks and leaves every check passing. The tests
 * cover the top menu and banner, tab switching, the two-press back exit and the gate on the places
 * button. They also cover the interstitial path, where the first click shows featureDialog before
 * opening and the second opens straight away.
 */
package com.talronex.earthmap.navigation.travel.freeGPS

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyPlacesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium.SubcriptionProScreenActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.settings.SettingActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

/** The texts of the dialog on screen ("" when none is showing). */
fun shownDialogText(): String {
    // Only a dialog that is still showing counts; a dismissed latest dialog gives the empty
    // string, which callers treat as no dialog.
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return ""
    // Walks the view tree depth first, taking text from every TextView (buttons included, since
    // they extend it) and descending into groups; other views add nothing.
    fun texts(v: View): List<CharSequence> = when (v) {
        is TextView -> listOf(v.text)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    // The texts are joined with newlines, so callers match with contains rather than equality.
    return texts(dialog.window!!.decorView).joinToString("\n")
}

/** Class name of the screen [activity] asked to open since the last call, or null. */
fun nextScreen(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

/**
 * The feature gate on one button, each check failing in turn (permission, network, location
 * services, required version): its dialog shows, nothing opens, and the dialog's button opens the
 * matching system settings or the store page. Ends with everything allowed and the version matching.
 */
fun AppTest.checkGate(activity: Activity, button: View) {
    // Both are switched off first so that each step turns on exactly one more condition.
    setNetwork(false)
    setLocationServices(false)
    // Each step holds the setup to apply, the title the gate dialog must show and the action its
    // exit button must start. Step two, for example, grants the permission, so the network check
    // fails next and the button opens wireless settings.
    val steps = listOf(
        Triple({ }, R.string.notice_title, Settings.ACTION_APPLICATION_DETAILS_SETTINGS),
        Triple({ grantLocationPermission() }, R.string.prompt_title, Settings.ACTION_WIRELESS_SETTINGS),
        Triple({ setNetwork(true) }, R.string.confirm_title, Settings.ACTION_LOCATION_SOURCE_SETTINGS),
        Triple({ setLocationServices(true); h2.c = "0.0-required" }, R.string.options_title, Intent.ACTION_VIEW),
    )
    for ((setUp, title, action) in steps) {
        setUp()
        button.performClick()
        assertTrue(shownDialogText().contains(activity.getString(title)))
        assertNull(nextScreen(activity))
        // Clicking exit_btn must start the expected intent and also dismiss the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit_btn).performClick()
        assertEquals(action, shadowOf(activity).nextStartedActivity.action)
        assertEquals("", shownDialogText())
    }
    // From here on the gate lets the button through; the places test clicks again and expects its
    // screen.
    h2.c = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName!!
}

class MainActivityTest : AppTest() {
    @After
    fun resetFlags() {
        h2.a_2 = 0
        h2.c = ""
        h2.h = false
    }

    @Test
    fun menuBannerTabsAndBackTwiceToExit() {
        allowEverything()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val b = main.binding
        assertEquals(View.VISIBLE, b.llBanner.visibility)
        val menu = listOf(
            b.ivSatellite to SatelliteMapActivity::class, b.ivMap to TrafficMapActivity::class,
            b.ivPlaces to NearbyPlacesActivity::class, b.ivDirections to RouteFinderMapActivity::class,
            b.llBanner to SubcriptionProScreenActivity::class, b.ivSetting to SettingActivity::class,
        )
        // Each entry must start its own screen; nextScreen pops the start so one entry cannot
        // satisfy another's check.
        for ((button, screen) in menu) {
            button.performClick()
            assertEquals(screen.java.name, nextScreen(main))
        }

        b.secondTabText.performClick()
        idle()
        assertEquals(1, b.viewPager.currentItem)
        assertEquals(ContextCompat.getColor(main, R.color.tab_selected), b.secondTabText.currentTextColor)
        assertEquals(ContextCompat.getColor(main, R.color.tab_unselected), b.firstTabText.currentTextColor)

        // The first back press on page 1 returns to page 0 instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(0, b.viewPager.currentItem)
        assertEquals(ContextCompat.getColor(main, R.color.tab_selected), b.firstTabText.currentTextColor)
        // On page 0 a first press only shows the press-again toast; the second finishes the
        // activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun gateShowsEachDialogAndOpensNothingUntilAllPass() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        checkGate(main, main.binding.ivPlaces)
        main.binding.ivPlaces.performClick()
        assertEquals(NearbyPlacesActivity::class.java.name, nextScreen(main))
    }

    @Test
    fun interstitialPathCoversTheScreenThenOpensItWhenTheAdFails() {
        allowEverything()
        h2.h = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.ivMap.performClick()
        assertTrue(main.featureDialog.value.isShowing)
        assertNull(nextScreen(main))
        idle()
        assertFalse(main.featureDialog.value.isShowing)
        assertEquals(TrafficMapActivity::class.java.name, nextScreen(main))
        assertEquals(1, h2.a_2)
        // an odd count skips the ad and opens at once
        main.binding.ivMap.performClick()
        assertEquals(TrafficMapActivity::class.java.name, nextScreen(main))
        assertEquals(2, h2.a_2)
    }
}
