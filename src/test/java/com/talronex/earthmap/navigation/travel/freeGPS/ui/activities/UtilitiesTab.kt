/*
 * Reaches a utility screen the way a user does, through the main screen's utilities tab, so each
 * test goes through the tab's real wiring and the extras it sets. The caller picks the button from
 * the tab's binding and names the screen type T it expects, and the helper returns an already
 * set-up controller for the activity the tab started.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import app.databinding.FragmentUtilitiesBinding
import app.ui.featured.UtilitiesFragment
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AppTest

/**
 * Opens a utility screen the way a user does: the main screen, its utilities tab, a tap on the
 * screen's button; then starts the activity the tab asked for.
 */
fun <T : Activity> AppTest.openFromUtilitiesTab(button: (FragmentUtilitiesBinding) -> View): ActivityController<T> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.secondTabText.performClick()
    idle()
    // single() fails the test if the tab produced no UtilitiesFragment or more than one.
    val tab = main.supportFragmentManager.fragments.filterIsInstance<UtilitiesFragment>().single()
    button(tab.binding).performClick()
    val intent: Intent? = shadowOf(main).nextStartedActivity
    assertNotNull("the utilities tab opened no screen", intent)
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent!!.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup()
}
