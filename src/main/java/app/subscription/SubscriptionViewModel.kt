/*
 * Holds the billing side of the subscription screen. On creation it launches two coroutines: one
 * follows the connection's pro status and, while pro, checks active subscriptions; the other loads
 * product details for three ids into state. The click listener reads state to find a product and
 * then calls purchase, which runs the purchase flow. Ad flags are reset whenever an
 * active-subscription check or a purchase emits true.
 */
package app.subscription

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.usecase.EndSubscriptionBillingUseCase
import app.usecase.PurchaseSubscriptionUseCase
import app.usecase.QueryActiveSubscriptionUseCase
import app.usecase.QuerySubscriptionsUseCase
import app.usecase.StartSubscriptionBillingUseCase
import app.dialogs.resetAdFlags
import app.viewmodel.BaseViewModel
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val startSubscriptionBillingUseCase: StartSubscriptionBillingUseCase,
    private val endSubscriptionBillingUseCase: EndSubscriptionBillingUseCase,
    private val queryActiveSubscriptionUseCase: QueryActiveSubscriptionUseCase,
    private val querySubscriptionsUseCase: QuerySubscriptionsUseCase,
    private val purchaseSubscriptionUseCase: PurchaseSubscriptionUseCase
) : BaseViewModel() {

    /**
     * Starts empty and each query emission replaces the whole list, so until products load every
     * lookup by the click listener fails and shows the unavailable toast.
     */
    private val mutableState = MutableStateFlow<List<ProductDetails>>(emptyList())
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectProStatus suspends in its own collect, so the next connection value is
            // handled only after that query flow completes.
            startSubscriptionBillingUseCase.billingManager.startConnection().collect {
                collectProStatus(it)
            }
        }
        viewModelScope.launch {
            val productIds = listOf(
                "gps_weekly_pro",
                "gps_monthly_pro",
                "gps_yearly_pro"
            )
            // These ids must match those in collectProStatus and the click listener's lookups.
            querySubscriptionsUseCase.billingManager.querySubscriptions(productIds).collect {
                collectSubscriptions(it)
            }
        }
    }

    private suspend fun collectProStatus(isPro: Boolean) {
        // A non-pro result stops here. Only a pro result queries active subscriptions; an active,
        // acknowledged subscription turns the ads off.
        if (!isPro) return
        val productIds = listOf(
            "gps_weekly_pro",
            "gps_monthly_pro",
            "gps_yearly_pro"
        )
        queryActiveSubscriptionUseCase.billingManager.queryActiveSubscriptions(productIds).collect {
            if (it) resetAdFlags()
        }
    }

    private fun collectSubscriptions(plans: List<ProductDetails>) {
        mutableState.value = plans
    }

    fun purchase(activity: Activity?, productDetails: ProductDetails, planId: String?) {
        // Each call launches its own coroutine, so repeated taps each start a purchase flow.
        viewModelScope.launch {
            purchaseSubscriptionUseCase.billingManager.purchaseSubscription(
                productDetails,
                planId,
                activity
            ).collect { if (it) resetAdFlags() }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch {
            endSubscriptionBillingUseCase.billingManager.endConnection()
        }
    }
}
