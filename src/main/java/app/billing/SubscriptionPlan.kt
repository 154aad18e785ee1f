package app.billing

/** The plan picked on the premium screen. */
enum class SubscriptionPlan { NONE, WEEKLY, MONTHLY, YEARLY }
