/*
 * Checks the subscription once per view model, using each use case only for the billingManager it
 * holds. init opens the billing connection. Only if that connection's first answer is true does it
 * query active subscriptions for PRODUCT_IDS. onCleared ends the connection.
 */
package app.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.EndSubscriptionBillingUseCase
import app.usecase.QueryActiveSubscriptionUseCase
import app.usecase.StartSubscriptionBillingUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/** The Koin definition's name for the same view model. */
typealias SubscriptionViewModel = SplashViewModel

/**
 * The start-up subscription check: connects to Play billing and asks for an active subscription to
 * one of the app's plans. isPremium stays null until Play has answered; it is true only when Play
 * reports an acknowledged, purchased subscription, and false when billing is unavailable.
 */
class SplashViewModel(
    app: Application,
    private val startBillingUseCase: StartSubscriptionBillingUseCase,
    private val queryActiveSubscriptionUsecase: QueryActiveSubscriptionUseCase,
    private val endSubscriptionBillingUseCase: EndSubscriptionBillingUseCase,
) : AndroidViewModel(app) {

    /**
     * Private and mutable; only init writes it. Observers get the read-only isPremium view.
     */
    private val premiumState = MutableStateFlow<Boolean?>(null)
    val isPremium = premiumState.asStateFlow()

    init {
        viewModelScope.launch {
            // firstOrNull takes the first emission and then stops collecting. An empty flow, a
            // null or a false all count as not connected.
            val connected = startBillingUseCase.billingManager.startConnection().firstOrNull() == true
            // && skips the subscription query when not connected, so false is stored without a
            // second call to Play. Only a first emitted value of true gives true.
            premiumState.value = connected &&
                queryActiveSubscriptionUsecase.billingManager.queryActiveSubscriptions(PRODUCT_IDS).firstOrNull() == true
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs on every clear, whether or not the check in init has finished.
        endSubscriptionBillingUseCase.billingManager.endConnection()
    }

    companion object {
        /**
         * The subscription screen looks up prices under these same three ids, so renaming one
         * means changing both places.
         */
        val PRODUCT_IDS = listOf("gps_weekly_pro", "gps_monthly_pro", "gps_yearly_pro")
    }
}
