/*
 * Starts the launcher activity and checks where it sends the user. On first run it opens the
 * language choice. After a language was chosen earlier, it restores that language and opens the
 * permission screen. The purchase check is also run directly: a billing response goes into the
 * callback the splash uses, and the first verdict it emits is read, showing which purchases count
 * as premium. Static language and ad state the splash changes is put back after each test.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.splash

import app.config.RemoteConfig
import app.dialogs.resetAdFlags
import app.dispatch.TaggedCallback
import app.prefs.AppPreferences
import app.splash.SplashViewModel
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.h2
import com.google.android.gms.internal.play_billing.LanguageStore
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.PermissionActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import flow.FlowHandlerImpl
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class SplashActivityTest : AppTest() {

    @After
    fun resetStatics() {
        // The splash writes the chosen language into this static, so it is set back before the
        // next test.
        LanguageStore.language = "en"
        resetAdFlags() // the splash turned the ad switches on from the remote defaults
    }

    /** The launcher as the host starts it; Play billing answers on its own thread, so wait (bounded). */
    private fun startFromLauncher(): SplashActivity {
        // The package manager's launch intent carries the main action and launcher category, as a
        // real start from the home screen would.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Up to 100 rounds of one idle second plus a 50 ms sleep, roughly 5 seconds of real time.
        // peek leaves the intent in place, so the test can still read it with nextStartedActivity.
        // On timeout the loop just returns and the assertion fails.
        for (i in 0 until 100) {
            idle()
            if (shadowOf(splash).peekNextStartedActivity() != null) break
            Thread.sleep(50)
        }
        return splash
    }

    @Test
    fun firstRunFetchesTheRemoteFlagsChecksTheSubscriptionKeepsAdsAndOpensTheLanguageChoice() {
        // Seeded with a value the splash is expected to replace, so the check after startup shows
        // a write happened.
        h2.c = "stale"
        // Starts false so the later assertion shows the remote default switched it on.
        RemoteConfig.isShowBanner = false
        val splash = startFromLauncher()

        assertEquals(AppLanguagesActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(false, splash.viewModel.value.isPremium.value)
        // the remote defaults reach the flags: ads on for a free user (only premium turns them off),
        // the premium banner on, no required version
        assertTrue(h2.m && h2.h && h2.n && h2.k_2)
        assertEquals("", h2.c)
        assertTrue(RemoteConfig.isShowBanner)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterRunRestoresTheStoredLanguageAndSkipsTheLanguageChoice() {
        // Marks the language choice as already made and stores a code that the splash must
        // restore.
        AppPreferences.setLanguagesShown(true)
        AppPreferences.setSelectedLanguageCode("fr")
        val splash = startFromLauncher()

        assertEquals(PermissionActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals("fr", LanguageStore.language)
    }

    /** Play's purchases answer as the splash check reads it. */
    private fun activeCheck(code: Int, vararg purchases: Purchase): Boolean = runBlocking {
        // The callback reports its verdict into this flow through FlowHandlerImpl; awaitClose
        // keeps the producer open until first() has taken one value and cancels the flow.
        callbackFlow<Boolean> {
            TaggedCallback(19, FlowHandlerImpl(this), SplashViewModel.PRODUCT_IDS).onQueryPurchasesResponse(
                BillingResult.newBuilder().setResponseCode(code).build(), purchases.toList()
            )
            awaitClose()
        }.first()
    }

    /**
     * Builds a purchase from its JSON form with an empty signature, setting only product, purchase
     * state, acknowledgement and token.
     */
    private fun purchase(product: String, state: Int, acknowledged: Boolean) = Purchase(
        """{"productIds":["$product"],"purchaseState":$state,"acknowledged":$acknowledged,"purchaseToken":"t"}""", ""
    )

    @Test
    fun onlyAnAcknowledgedPurchasedPlanOfTheAppCountsAsPremium() {
        // Only purchase state 0 with acknowledgement on a product the splash lists counts. An
        // unacknowledged purchase, state 4, another product, or a non-OK response code each give
        // false.
        assertTrue(activeCheck(BillingResponseCode.OK, purchase("gps_monthly_pro", 0, true)))
        assertFalse(activeCheck(BillingResponseCode.OK, purchase("gps_monthly_pro", 0, false)))
        assertFalse(activeCheck(BillingResponseCode.OK, purchase("gps_monthly_pro", 4, true)))
        assertFalse(activeCheck(BillingResponseCode.OK, purchase("other_app_pro", 0, true)))
        assertFalse(activeCheck(BillingResponseCode.BILLING_UNAVAILABLE, purchase("gps_monthly_pro", 0, true)))
    }
}
