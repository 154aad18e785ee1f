/*
 * One object serves as several unrelated callbacks and casts target to whatever type the invoked
 * callback needs. A consent update failure passes true to the splash callback. A product details
 * response hands the product list to the flow handler when the response code is 0, logs otherwise,
 * and finishes the handler either way. As a task continuation, type selects the action: 0 counts
 * down a latch, 2 returns the supplier's task, and any other value runs a Runnable and returns a
 * completed task.
 */
package app.core

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import app.splash.SplashCallbacks
import callbacks.ResultCallback
import flow.FlowHandler
import flow.FlowHandlerImpl
import tasks.TaskContinuation

class ProductQueryCallback(
    val target: Any,
    val type: Int
) : TaskContinuation,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ProductDetailsResponseListener,
    ResultCallback {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (target as SplashCallbacks).invoke(true)
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult
    ) {
        val handler = target as FlowHandler
        // Code 0 is the Billing library's OK code; any other code skips the product list.
        if (billingResult.responseCode == 0) {
            val productDetails = queryProductDetailsResult.productDetailsList
            (handler as FlowHandlerImpl).onProductsLoaded(productDetails)
            handler.onFinished(null)
            return
        }
        Log.e("InAppSubscription", "Failed to query subscriptions: " + billingResult.debugMessage)
        (handler as FlowHandlerImpl).onFinished(null)
    }

    /**
     * If target does not have the type the selected branch expects, the cast throws
     * ClassCastException.
     */
    override fun continueWith(task: Task<Any?>): Any? = when (type) {
        0 -> {
            (target as java.util.concurrent.CountDownLatch).countDown()
            null
        }

        2 -> (target as TaskSupplier).call() as Task<Any?>
        else -> {
            (target as Runnable).run()
            Tasks.forResult(null)
        }
    }
}
