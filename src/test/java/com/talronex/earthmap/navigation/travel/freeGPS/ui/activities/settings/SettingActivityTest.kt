/*
 * Drives every part of the settings screen in one test, in order. The header text and image open
 * the subscription screen. The first row's dialog leads to the language list, flagged as coming
 * from settings. The rating dialog opens the store page for five stars, or only thanks the user
 * for two. The share dialog starts a chooser around a send intent, the privacy dialog opens its
 * link, and back finishes the screen. Each read of the next started activity consumes it, so every
 * check depends on the click just before it.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.settings

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.nextScreen
import com.talronex.earthmap.navigation.travel.freeGPS.shownDialogText
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium.SubcriptionProScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

class SettingActivityTest : AppTest() {
    @Test
    fun headerAndRowsDoTheirJobs() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = settings.binding
        assertTrue(b.headerText is AppCompatTextView) // inflated through the AppCompat delegate
        // nextStartedActivity removes the intent it returns, so each call sees only what was
        // launched since the previous read; null means nothing was started.
        val started = { shadowOf(settings).nextStartedActivity }
        // Looks up the view in the most recently shown dialog, so it must follow the row click
        // that opened that dialog.
        fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

        b.headerText.performClick()
        assertEquals(SubcriptionProScreenActivity::class.java.name, nextScreen(settings))
        b.headerImage.performClick()
        assertEquals(SubcriptionProScreenActivity::class.java.name, nextScreen(settings))

        b.firstRowText.performClick()
        assertTrue(shownDialogText().contains(settings.getString(R.string.language_dialog_title)))
        click(R.id.dialog_okay)
        val language = started()
        assertEquals(AppLanguagesActivity::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra("isFromSettings", false))

        b.secondRowText.performClick()
        // Five stars is the rating that leads to the store page here; the two-star case below
        // starts nothing and shows the thanks toast instead.
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        click(R.id.rating_submit)
        assertEquals("https://play.google.com/store/apps/details?id=${settings.packageName}", started().dataString)
        b.secondRowIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rating_bar).rating = 2f
        click(R.id.rating_submit)
        assertNull(started())
        assertEquals(settings.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast())

        b.thirdRowText.performClick()
        assertTrue(shownDialogText().contains(settings.getString(R.string.share_dialog_title)))
        click(R.id.dialog_okay)
        // The started intent is a chooser whose EXTRA_INTENT carries the real send intent, and its
        // text must name the app's own details page.
        val share = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${settings.packageName}"))

        b.fourthRowIcon.performClick()
        assertTrue(shownDialogText().contains(settings.getString(R.string.privacy_dialog_title)))
        click(R.id.dialog_okay)
        assertEquals(settings.getString(R.string.privacy_link), started().dataString)
        assertEquals("", shownDialogText())

        b.backButton.performClick()
        assertTrue(settings.isFinishing)
    }
}
