package app.usecase

import app.billing.BillingManager

/** Asks Play whether a subscription is active (billingManager.queryActiveSubscriptions). */
class QueryActiveSubscriptionUseCase(val billingManager: BillingManager)
