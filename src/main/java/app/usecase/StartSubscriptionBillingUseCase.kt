package app.usecase

import app.billing.BillingManager

/** Opens the Play billing connection (billingManager.startConnection). */
class StartSubscriptionBillingUseCase(val billingManager: BillingManager)
