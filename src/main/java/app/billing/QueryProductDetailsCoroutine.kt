package app.billing

import app.core.ProductQueryCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.internal.measurement.ChannelAwait
import flow.FlowHandler

/**
 * Queries Google Play for the details of the given product IDs.
 *
 * Builds a query for subscription products and sends it asynchronously
 * to Google Play, keeping the channel open until it is closed.
 *
 * @param productIds The list of product IDs to query.
 * @param billingManager The billing manager that owns the billing client.
 */
internal suspend fun FlowHandler.queryProductDetails(productIds: List<String>, billingManager: BillingManager) {
    // This only sets the starting capacity; the list still grows to hold every ID in productIds.
    val productList = ArrayList<QueryProductDetailsParams.Product>(productIds.size)

    // Every ID is queried as a subscription, duplicates included. An empty productIds gives an
    // empty product list.
    for (id in productIds) {
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.SUBS) // Specify that we are querying subscriptions
                .build()
        )
    }

    // Build the final query parameters
    val queryParams = QueryProductDetailsParams.newBuilder()
        .setProductList(productList)
        .build()

    // Execute the query asynchronously
    val queryCallback = ProductQueryCallback(this, 4)
    // ProductQueryCallback receives this handler for the reply. The await below returns only once
    // the channel is closed.
    billingManager.billingClient.queryProductDetailsAsync(queryParams, queryCallback)

    // Keep this coroutine suspended until the channel is closed
    ChannelAwait.awaitClosed(this)
}
