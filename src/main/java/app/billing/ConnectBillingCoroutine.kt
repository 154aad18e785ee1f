package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.google.android.gms.internal.measurement.ChannelAwait
import flow.FlowHandler
import helpers.GeocoderHelper

/**
 * Connects the billing client to Google Play.
 *
 * Starts the billing client's connection and keeps the channel open
 * until it is closed.
 *
 * @param billingManager The billing manager that owns the billing client.
 */
internal suspend fun FlowHandler.connectBilling(billingManager: BillingManager) {
    // Start the asynchronous connection to Google Play
    val listener : BillingClientStateListener = GeocoderHelper(
        15,
        billingManager,
        ContinuationResumer(continuation = this)
    )
    // The listener holds a ContinuationResumer, which sends true and closes the channel. The await
    // below returns only once the channel is closed.
    billingManager.billingClient.startConnection(listener)

    // Keep this coroutine suspended until the channel is closed
    ChannelAwait.awaitClosed(this)
}
