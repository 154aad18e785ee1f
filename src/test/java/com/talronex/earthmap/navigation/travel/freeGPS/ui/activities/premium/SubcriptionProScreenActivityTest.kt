/*
 * Tests the subscription screen in two setups. With billing unavailable, the content appears after
 * a few looper passes with a plans-unavailable status and no price. In that state Continue only
 * toasts, and the restore, privacy and terms links open their URLs. With a shadowed purchase
 * sheet, the second test runs a yearly purchase through the view model and hands a successful
 * purchase to the BillingManager from Koin. It then expects the three h2 flags it set to be
 * cleared, and no dialog when MainActivity returns to the foreground. The flags are shared
 * globally, so an @After method resets them.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium

import android.app.Activity
import android.view.View
import app.billing.BillingManager
import app.billing.SubscriptionPlan
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.shownDialogText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

/** Play's purchase sheet opening when the app launches the billing flow; what the user buys is the test's call. */
@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
class ShadowPlayPurchaseSheet {
    /**
     * Always answers OK and shows nothing, so the purchase call returns at once. The test then
     * delivers the purchase result itself.
     */
    @Implementation
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
}

class SubcriptionProScreenActivityTest : AppTest() {
    /**
     * h2's flags outlive a single test, so without this reset one test's settings would carry into
     * the next.
     */
    @After
    fun resetFlags() {
        h2.h = false
        h2.l = false
        h2.n = false
    }

    @Test
    fun billingUnavailableShowsNoPlansAndPremiumStaysOff() {
        // The screen is expected to leave h2.h as it is while no plans load.
        h2.h = true
        val premium = Robolectric.buildActivity(SubcriptionProScreenActivity::class.java).setup().get()
        val b = premium.binding
        // Content starts invisible. Only after idle(3) is it shown, together with the status
        // message.
        assertEquals(View.INVISIBLE, b.content.visibility)
        idle(3)
        assertEquals(View.VISIBLE, b.content.visibility)
        assertEquals(View.VISIBLE, b.statusText.visibility)
        assertEquals(premium.getString(R.string.plans_unavailable), b.statusText.text.toString())
        assertEquals("", b.yearlyPriceText.text.toString())
        // With no plan loaded, the pay button keeps only its fixed wording, ending in "& Pay "
        // with no price after it.
        assertEquals("${premium.getString(R.string.start_subscription)} & Pay ", b.payButton.text.toString())

        // Choosing monthly still changes the selection. Continue then refuses with the
        // plans-unavailable toast and starts no activity.
        b.monthlyPlanCard.performClick()
        assertEquals(SubscriptionPlan.MONTHLY, premium.selectedPlan)
        b.continueButton.performClick()
        assertEquals(premium.getString(R.string.plans_unavailable), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(premium).nextStartedActivity)
        b.restoreText.performClick()
        assertTrue(shadowOf(premium).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))
        b.privacyPolicyText.performClick()
        assertEquals(premium.getString(R.string.privacy_link), shadowOf(premium).nextStartedActivity.dataString)
        b.termsText.performClick()
        assertEquals(premium.getString(R.string.terms_link), shadowOf(premium).nextStartedActivity.dataString)
        // None of the link or plan taps cleared h2.h.
        assertTrue(h2.h)
        b.closeButton.performClick()
        assertTrue(premium.isFinishing)
    }

    @Test
    @Config(shadows = [ShadowNameGeocoder::class, ShadowPlayPurchaseSheet::class])
    fun aCompletedPurchaseTurnsTheAdsOff() {
        // MainActivity is built first, so the purchase later runs with the main screen behind the
        // subscription screen.
        allowEverything()
        h2.h = true
        h2.l = true
        h2.n = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val screen = Robolectric.buildActivity(SubcriptionProScreenActivity::class.java).setup()
        val premium = screen.get()
        idle()
        // ProductDetails has no public constructor, so reflection builds one from JSON. The JSON
        // holds a single yearly offer priced at 9,990,000 micros, which is 9.99 in EUR.
        val yearly = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance(
                """{"productId":"gps_yearly_pro","type":"subs","title":"Yearly","name":"Yearly","description":"",
                "skuDetailsToken":"t","subscriptionOfferDetails":[{"basePlanId":"gps-yearly-pro","offerIdToken":"offer-1",
                "offerTags":[],"pricingPhases":[{"formattedPrice":"€9.99","priceAmountMicros":9990000,
                "priceCurrencyCode":"EUR","billingPeriod":"P1Y","billingCycleCount":0,"recurrenceMode":1}]}]}"""
            )
        // what Continue does with the yearly plan loaded
        premium.viewModel.purchase(premium, yearly, "gps-yearly-pro")
        // The sheet shadow answered OK, yet the flags stay set until a purchase actually arrives.
        idle()
        assertTrue(h2.h)
        // Play's answer: the subscription is bought and acknowledged
        val bought = Purchase(
            """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"gps_yearly_pro",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""", "signature"
        )
        // The update is delivered the way Play reports one: response OK with a single purchased,
        // acknowledged subscription for this package.
        GlobalContext.get().get<BillingManager>()
            .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(bought))
        idle()
        // One completed purchase must clear all three flags that the test set to true.
        assertFalse(h2.h || h2.l || h2.n)

        // premium: no app-open ad when the app comes back to the foreground
        screen.pause().stop().destroy()
        // After the subscription screen is gone, stopping MainActivity, idling twice and starting
        // it again imitates a return to the app. An empty shownDialogText means no dialog came up
        // in front.
        main.pause().stop()
        idle(2)
        main.start()
        assertEquals("", shownDialogText())
    }
}
