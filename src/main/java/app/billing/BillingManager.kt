/*
 * Wraps a Play Billing client and exposes connecting, product-detail queries, subscription-status
 * checks and purchases as cold flows. Each flow is a callbackFlow whose producer scope is passed
 * to a FlowHandlerImpl extension, and that extension calls into billingClient. Purchase results
 * come back through onPurchasesUpdated, because newClient registers this manager as the client's
 * listener. That method acknowledges new purchases or forwards results to purchaseCallback, which
 * is filled in when a purchase flow launches. The shared state is billingClient and
 * purchaseCallback, and endConnection swaps in a fresh client for later flows.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.dispatch.LanguageActionHandler
import app.dispatch.TaggedCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import flow.FlowHandlerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class BillingManager(private val context: Context) : PurchasesUpdatedListener {

    val apiVersion: Int = 3

    /**
     * Set only after a billing UI launch succeeds, then called with a success flag and the
     * purchase, or null when there is none.
     */
    var purchaseCallback: LanguageActionHandler? = null

    var counter: Int = 0

    /**
     * setListener(this) routes every purchase update to onPurchasesUpdated below. A closed client
     * cannot be reused, so endConnection puts a new one in its place.
     */
    var billingClient: BillingClient = newClient()
        private set

    private fun newClient(): BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .enablePrepaidPlans()
                .build()
        )
        .setListener(this)
        .build()

    /** true once the client is connected to Play, false when it cannot be. */
    fun startConnection(): Flow<Boolean> = callbackFlow { FlowHandlerImpl(this).connectBilling(this@BillingManager) }

    fun querySubscriptions(productIds: List<String>): Flow<List<ProductDetails>> =
        callbackFlow { FlowHandlerImpl(this).queryProductDetails(productIds, this@BillingManager) }

    /** true only when Play reports an acknowledged, purchased subscription to one of productIds. */
    fun queryActiveSubscriptions(productIds: List<String>): Flow<Boolean> =
        callbackFlow { FlowHandlerImpl(this).querySubsPurchases(this@BillingManager, productIds) }

    /**
     * planId and activity are forced non-null inside the flow, so passing null throws when the
     * flow is collected rather than at this call.
     */
    fun purchaseSubscription(productDetails: ProductDetails, planId: String?, activity: Activity?): Flow<Boolean> =
        callbackFlow { FlowHandlerImpl(this).launchPurchase(productDetails, planId!!, this@BillingManager, activity!!) }

    fun endConnection() {
        billingClient.endConnection()
        billingClient = newClient()
    }

    /**
     * A response code other than OK, or a null list, reports (false, null); a cancelled purchase
     * dialog, for example, takes that path.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase: Purchase in list) {

                // Any other state, such as a pending purchase, is reported as a failure together
                // with that purchase.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                        // purchaseCallback is not called here for this purchase; the
                        // acknowledgement result goes to this callback instead.
                        val tokenCallback = TaggedCallback(
                            18,
                            this,
                            purchase,
                        )

                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, tokenCallback)
                    } else {
                        purchaseCallback?.invoke(true, purchase)
                    }
                } else {
                    purchaseCallback?.invoke(false, purchase)
                }
            }
        } else {
            purchaseCallback?.invoke(false, null)
        }
    }

}
