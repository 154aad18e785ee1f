package app.usecase

import app.billing.BillingManager

/** Ends the Play billing connection (billingManager.endConnection). */
class EndSubscriptionBillingUseCase(val billingManager: BillingManager)
