/*
 * Drives SplashActivity and MainActivity through Robolectric lifecycles with h2.n set, and reads
 * the on-screen dialog through shownDialogText. Tearing down the splash must leave no dialog.
 * Sending Main to the background and back must put up the loading dialog and set
 * DialogController.isDialogShowing. One more idle must dismiss the dialog and clear the flag. The
 * @After hook resets the shared static switches so later tests start from defaults.
 */
package app.lifecycle

import app.dialogs.resetAdFlags
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.shownDialogText
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest

/** The app-open ad (h2.n on): none over the splash; the loading dialog when the app comes back to the foreground. */
class DialogControllerTest : AppTest() {
    @After
    fun resetFlags() {
        resetAdFlags() // h2.n, and the switches the splash's remote defaults turned on
    }

    @Test
    fun loadingDialogOnReturnToForegroundUntilTheAdFails() {
        allowEverything()
        h2.n = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        splash.pause().stop().destroy()
        idle()
        assertEquals("", shownDialogText())

        main.pause().stop()
        // Lets the queued work after the stop settle before Main is started again.
        idle(2)
        main.start()
        assertTrue(shownDialogText().contains(app.getString(R.string.loading)))
        assertTrue(DialogController.isDialogShowing)
        // The next idle runs the failing load, after which both the dialog and the controller's
        // flag must be cleared.
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(DialogController.isDialogShowing)
    }
}
