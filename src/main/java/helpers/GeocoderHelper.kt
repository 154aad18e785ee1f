/*
 * Joins the billing client's callbacks to a flow. Success is left to ContinuationResumer.invoke,
 * and every failure is handled here through the resumer's continuation.
 */
package helpers

import app.billing.BillingManager
import app.billing.ContinuationResumer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import flow.ResultSink

/**
 * The billing connection listener (kind 15, the only one used): a finished setup with OK lets the
 * resumer send true and close the flow; any other result, or a lost connection, sends false and
 * closes it.
 */
internal class GeocoderHelper(
    private val kind: Int,
    private val billingManager: BillingManager,
    private val resumer: ContinuationResumer,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) resumer.invoke() else fail()
    }

    override fun onBillingServiceDisconnected() = fail()

    private fun fail() {
        // The continuation must be a ResultSink or the cast throws. false is sent before
        // close(null), because a value sent after close would be dropped.
        val sink = resumer.continuation as ResultSink
        sink.offer(false)
        sink.close(null)
    }
}
