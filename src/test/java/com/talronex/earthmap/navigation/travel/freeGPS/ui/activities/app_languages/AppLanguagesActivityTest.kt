/*
 * Exercises the language picker in its two entry modes: first run, which stores the choice,
 * applies it and moves on to onboarding, and from settings, which stores the choice and simply
 * finishes. Rows are read from the RecyclerView's laid-out children, while selection state is read
 * from the adapter's submitted list. Because the list's diff runs off the main thread, search and
 * tap poll through waitFor before the test asserts anything. Shared language state is reset after
 * every test so that the tests stay independent.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.google.android.gms.internal.measurement.h2
import com.google.android.gms.internal.play_billing.LanguageStore
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

class AppLanguagesActivityTest : AppTest() {

    /**
     * Restores everything the tests change: the stored language, h2.m and the app locale list, so
     * a choice made in one test does not carry into the next.
     */
    @After
    fun resetLanguage() {
        LanguageStore.language = "en"
        h2.m = false
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * idle() after setup lets the first submitted list reach the screen before the test reads any
     * rows.
     */
    private fun open(intent: Intent = Intent(app, AppLanguagesActivity::class.java)): AppLanguagesActivity =
        Robolectric.buildActivity(AppLanguagesActivity::class.java, intent).setup().get().also { idle() }

    /** The list's diff runs on a background thread: idle the screen until it shows what is expected (bounded). */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds with 20 ms sleeps bound the wait to roughly two seconds. On timeout it
        // returns without failing, so the assertions that follow report the problem.
        for (i in 0 until 100) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun AppLanguagesActivity.search(text: String, rowsShown: Int) {
        findViewById<EditText>(R.id.et_search_language).setText(text)
        // rowsShown counts laid-out children, not adapter items, so it reflects what is actually
        // on screen.
        waitFor { rows().size == rowsShown }
    }

    /** The language rows on screen. */
    private fun AppLanguagesActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.rv_languages)
        // Only children that are currently laid out are returned, so rows scrolled out of view are
        // missing from this list.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.language() = findViewById<TextView>(R.id.name).text.toString()

    private fun AppLanguagesActivity.tap(name: String) {
        // first() throws if no visible row has that name, so the language must be on screen or
        // brought there by a search.
        rows().first { it.language() == name }.performClick()
        // The tap takes effect through the background diff, so the helper waits until the
        // adapter's list marks this language as selected.
        waitFor { languagesAdapter.currentList.any { it.isSelected && it.name == name } }
    }

    private fun AppLanguagesActivity.done() {
        findViewById<View>(R.id.btn_done).performClick()
        idle()
    }

    @Test
    fun firstRunChoiceIsStoredAppliedAndOpensOnboarding() {
        val screen = open()
        screen.search("fran", 1) // the native name "(Français)"
        assertEquals(listOf("French"), screen.rows().map { it.language() })
        screen.tap("French")
        screen.done()

        assertTrue(AppPreferences.isLanguagesShown())
        assertEquals("fr", AppPreferences.getSelectedLanguageCode())
        assertEquals("fr", LanguageStore.language)
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        // With FLAG_ACTIVITY_CLEAR_TASK set, onboarding replaces the task's back stack instead of
        // stacking on top of the picker.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fromSettingsTheStoredLanguageIsMarkedAndTheNewChoiceGoesBack() {
        LanguageStore.language = "fr" // restored by the splash
        val screen = open(Intent(app, AppLanguagesActivity::class.java).putExtra("isFromSettings", true))
        // The language already stored is marked as selected as soon as the screen opens, before
        // any tap.
        assertEquals(listOf("French"), screen.languagesAdapter.currentList.filter { it.isSelected }.map { it.name })

        screen.search("germ", 1)
        screen.tap("German")
        screen.done()

        assertEquals("de", AppPreferences.getSelectedLanguageCode())
        // From settings no next screen is started; the picker only finishes, which returns to
        // whatever opened it.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun choosingAnotherLanguageRebindsTheRowsInPlace() {
        val screen = open()
        val reordered = mutableListOf<String>()
        // The observer records only structural changes; changes to an item's contents are not
        // counted.
        screen.languagesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { reordered += "insert" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { reordered += "remove" }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { reordered += "move" }
        })
        screen.tap("Afrikaans")
        // An empty record means the selection arrived as item changes, with no inserts, removes or
        // moves.
        assertEquals(emptyList<String>(), reordered)
        // Afrikaans stays second behind English, so selecting a language does not move its row.
        assertEquals(listOf("English", "Afrikaans"), screen.rows().take(2).map { it.language() })
    }

    @Test
    fun doneWithTheChosenLanguageFilteredAwayStoresNothingAndStays() {
        val screen = open()
        // A query that matches nothing filters the current selection out of the list, and Done
        // must then reject it.
        screen.search("zzz", 0)
        assertTrue(screen.rows().isEmpty())
        screen.done()

        assertEquals("Invalid language selected", ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreferences.isLanguagesShown())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun withTheAdSwitchOnAFailedNativeAdLeavesNoEmptySpace() {
        // h2.m is switched on before the screen is created and switched back off in resetLanguage.
        h2.m = true
        setNetwork(true)
        // Only create() runs here, so the container can be checked in its loading state before
        // start and resume.
        val controller = Robolectric.buildActivity(AppLanguagesActivity::class.java).create()
        val container = controller.get().findViewById<View>(R.id.language_ad_container)
        assertEquals(View.VISIBLE, container.visibility) // loading
        controller.start().resume().visible()
        idle()
        assertEquals(View.GONE, container.visibility) // the ad service has no ad to fill it
    }
}
