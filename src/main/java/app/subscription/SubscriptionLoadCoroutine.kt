/*
 * Collects viewModel.state and suspends until that flow completes or the calling coroutine is
 * cancelled. It should therefore be launched in a scope tied to the screen. Each emission rewrites
 * all three prices, the status line and the pay button.
 */
package app.subscription

import android.view.View
import app.billing.SubscriptionPlan
import com.android.billingclient.api.ProductDetails
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium.SubcriptionProScreenActivity

/**
 * Shows the plans Play returned: each card gets the first pricing phase of its base plan, and the
 * pay button the selected plan's price. With no plans (billing unavailable, nothing loaded yet) the
 * prices stay empty and the status line says so.
 */
suspend fun SubcriptionProScreenActivity.loadSubscriptions() {
    viewModel.state.collect { plans ->
        weeklyPrice = plans.priceOf("gps_weekly_pro", "gps-weekly-pro")
        monthlyPrice = plans.priceOf("gps_monthly_pro", "gps-monthly-pro")
        yearlyPrice = plans.priceOf("gps_yearly_pro", "gps-yearly-pro")
        binding.weeklyPriceText.text = weeklyPrice
        binding.monthlyPriceText.text = monthlyPrice
        binding.yearlyPriceText.text = yearlyPrice
        binding.statusText.visibility = if (plans.isEmpty()) View.VISIBLE else View.GONE
        // selectedPlan is read only when state emits, so this block alone does not refresh the
        // button when the plan changes. Any plan other than WEEKLY or MONTHLY shows the yearly
        // price.
        val price = when (selectedPlan) {
            SubscriptionPlan.WEEKLY -> weeklyPrice
            SubscriptionPlan.MONTHLY -> monthlyPrice
            else -> yearlyPrice
        }
        // With an empty price the button text ends right after "& Pay ".
        binding.payButton.text = "${getString(R.string.start_subscription)} & Pay $price"
    }
}

/**
 * Returns an empty string if the product, its offers, the matching base plan or its first phase is
 * missing. find takes the first offer listed with that basePlanId, which may be a special offer
 * rather than the plain base plan. In that case its first phase, such as a trial, supplies the
 * price.
 */
private fun List<ProductDetails>.priceOf(productId: String, basePlanId: String): String =
    find { it.productId == productId }?.subscriptionOfferDetails
        ?.find { it.basePlanId == basePlanId }
        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
