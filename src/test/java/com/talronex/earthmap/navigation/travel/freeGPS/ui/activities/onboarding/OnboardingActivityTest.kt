/*
 * Walks the onboarding pager with its Next button through three page titles. The button label
 * changes to Get started on the last page. The final tap starts the permission screen and finishes
 * onboarding. The intent carries the clear-task and new-task flags, as the language screen sets
 * them.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.onboarding

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class OnboardingActivityTest : AppTest() {

    @Test
    fun nextWalksThePagesAndGetStartedOpensThePermissionGate() {
        // as the language screen starts it
        val intent = Intent(app, OnboardingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.onboarding_pager)
        val next = screen.findViewById<Button>(R.id.btn_onboarding_next)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The shown title is read
        // from the view holder at currentItem, after idle() lets the page change settle.
        fun shownTitle(): String {
            idle()
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            return page.itemView.findViewById<TextView>(R.id.onboarding_title).text.toString()
        }

        assertEquals("Maps for every trip", shownTitle())
        assertEquals("Next", next.text.toString())
        next.performClick()
        assertEquals("Find places and routes", shownTitle())
        next.performClick()
        assertEquals("Travel tools", shownTitle())
        assertEquals("Get started", next.text.toString())
        // Nothing has been started before the last tap; only Get started leaves the screen.
        assertTrue(shadowOf(screen).nextStartedActivity == null)

        next.performClick()
        assertEquals(PermissionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The screen finishes itself, so back from the permission screen cannot return to
        // onboarding.
        assertTrue(screen.isFinishing)
    }
}
