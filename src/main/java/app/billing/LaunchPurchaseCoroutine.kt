package app.billing

import android.app.Activity
import android.util.Log
import app.dispatch.LanguageActionHandler
import app.util.Preconditions
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.internal.measurement.ChannelAwait
import flow.FlowHandler
import flow.ResultSink

/**
 * Launches the purchase flow for a specific subscription base plan.
 *
 * Finds the matching offer token for the given [basePlanId] from the provided
 * [productDetails], builds the billing flow parameters, and launches the Google Play
 * billing UI. If no offer matches or the flow fails to launch, `false` is sent and
 * the channel is closed.
 *
 * @param productDetails The product details containing available subscription plans.
 * @param basePlanId The ID of the base plan the user selected.
 * @param billingManager The billing manager that owns the billing client and purchase callback.
 * @param activity The activity used to launch the Google Play billing UI.
 */
internal suspend fun FlowHandler.launchPurchase(
    productDetails: ProductDetails,
    basePlanId: String,
    billingManager: BillingManager,
    activity: Activity
) {
    val details = productDetails

    // Look up the offer that matches this base plan
    val token = details.subscriptionOfferDetails
        ?.find { it.basePlanId == basePlanId }
        ?.offerToken

    // With no matching offer there is nothing to buy. Send false, close the channel and return
    // before any flow is launched.
    if (token == null) {
        Log.e("InAppSubscription", "No offer token found for base plan: $basePlanId")
        val sink = this as ResultSink
        sink.offer(false)
        sink.close(null)
        return
    }

    // Build the list of product details to include in the purchase
    val productList = Preconditions.singletonListOf(
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(token)
            .build()
    )

    // Build the overall billing flow parameters
    val flowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productList)
        .build()

    // Launch the Google Play billing UI
    val result = billingManager.billingClient.launchBillingFlow(activity, flowParams)

    // The callback is registered only when the flow actually started. The channel then stays open
    // until the purchase result closes it.
    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
        // Store the callback so BillingManager can notify us when the purchase completes
        billingManager.purchaseCallback = LanguageActionHandler(
            this,
            7
        )
    } else {
        // A failed launch is settled here, so the await below finds the channel already closed and
        // returns at once.
        Log.e("InAppSubscription", "Launch failed: ${result.debugMessage}")
        val sink = this as ResultSink
        sink.offer(false)
        sink.close(null)
    }

    // Keep this coroutine suspended until the channel is closed
    ChannelAwait.awaitClosed(this)
}
