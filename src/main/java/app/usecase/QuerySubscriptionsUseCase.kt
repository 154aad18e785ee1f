package app.usecase

import app.billing.BillingManager

/** Loads the subscription plans' product details from Play (billingManager.querySubscriptions). */
class QuerySubscriptionsUseCase(val billingManager: BillingManager)
