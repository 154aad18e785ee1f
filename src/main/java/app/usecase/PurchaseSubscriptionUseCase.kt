package app.usecase

import app.billing.BillingManager

/** Buys one plan through Play's purchase flow (billingManager.purchaseSubscription). */
class PurchaseSubscriptionUseCase(val billingManager: BillingManager)
