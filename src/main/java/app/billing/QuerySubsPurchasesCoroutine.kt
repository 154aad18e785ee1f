package app.billing

import app.dispatch.TaggedCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.internal.measurement.ChannelAwait
import flow.FlowHandler

/**
 * Queries the user's subscription purchases.
 *
 * Sends an asynchronous query to Google Play for subscription purchases.
 *
 * @param billingManager The billing manager that owns the billing client.
 * @param productIds The list of product IDs handed to the purchases callback.
 */
internal suspend fun FlowHandler.querySubsPurchases(billingManager: BillingManager, productIds: List<String>) {
    // Build parameters — specify that we only want subscription purchases
    val params = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.SUBS)
        .build()

    // Query Google Play asynchronously
    billingManager.billingClient.queryPurchasesAsync(
        params,
        TaggedCallback(
            19,
            this,
            productIds
        )
    )

    // Keep this coroutine suspended until the channel is closed
    ChannelAwait.awaitClosed(this)
}
