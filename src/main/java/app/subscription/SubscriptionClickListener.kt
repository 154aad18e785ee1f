/*
 * Handles clicks on the subscription screen. Each control gets its own listener, and an integer
 * type picks the action. Types 0 to 2 select a plan: they write the activity's selectedPlan and
 * restyle the plan buttons and pay button. Type 5 later reads that selectedPlan to pick a product
 * from the view model's loaded list and start a purchase. Other types open the store subscription
 * page, close the screen, or open the terms or privacy link, and all shared state lives on the
 * activity.
 */
package app.subscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.billing.SubscriptionPlan
import app.dialogs.showToast
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium.SubcriptionProScreenActivity

internal class SubscriptionClickListener(
    val activity: SubcriptionProScreenActivity,
    val type: Int
) : View.OnClickListener {

    // type tells which control of the screen this listener was set on
    override fun onClick(view: View?) {
        with(activity) {
            when (type) {
                // Each plan branch sets all three backgrounds, so exactly one plan button shows as
                // selected whatever was chosen before.
                0 -> {
                    selectedPlan = SubscriptionPlan.WEEKLY
                    binding.weeklyButton.setBackgroundResource(R.drawable.bg_subscription_selected)
                    binding.monthlyButton.setBackgroundResource(R.drawable.bg_subscription_unselected)
                    binding.yearlyButton.setBackgroundResource(R.drawable.bg_subscription_unselected)
                    // The label joins the localized start_subscription text with the activity's
                    // price string; with a price of 1.99 it ends in " & Pay 1.99".
                    binding.payButton.text = "${getString(R.string.start_subscription)} & Pay $weeklyPrice"
                }
                1 -> {
                    selectedPlan = SubscriptionPlan.MONTHLY
                    binding.weeklyButton.setBackgroundResource(R.drawable.bg_subscription_unselected)
                    binding.monthlyButton.setBackgroundResource(R.drawable.bg_subscription_selected)
                    binding.yearlyButton.setBackgroundResource(R.drawable.bg_subscription_unselected)
                    binding.payButton.text = "${getString(R.string.start_subscription)} & Pay $monthlyPrice"
                }
                2 -> {
                    selectedPlan = SubscriptionPlan.YEARLY
                    binding.weeklyButton.setBackgroundResource(R.drawable.bg_subscription_unselected)
                    binding.monthlyButton.setBackgroundResource(R.drawable.bg_subscription_unselected)
                    binding.yearlyButton.setBackgroundResource(R.drawable.bg_subscription_selected)
                    binding.payButton.text = "${getString(R.string.start_subscription)} & Pay $yearlyPrice"
                }
                3 -> {
                    try {
                        // The sku query value is the string form of selectedPlan, so it reflects
                        // whichever plan was last picked; any exception from parsing or launching
                        // is caught and the click has no visible effect.
                        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=${selectedPlan}&package=$packageName")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                    }
                }
                4 -> {
                    // Closes the screen without starting any purchase.
                    finish()
                }

                5 -> {
                    // This is a snapshot of the loaded products. If the chosen product is absent,
                    // for example when billing is unavailable, a toast says so and nothing is bought.
                    val eligibleOffers = viewModel.state.value.toList()

                    when (selectedPlan) {
                        SubscriptionPlan.NONE -> {
                            Toast.makeText(this, "Please select a subscription plan", Toast.LENGTH_SHORT).show()
                        }
                        SubscriptionPlan.WEEKLY -> {
                            // These product ids must match the ones SubscriptionViewModel queries,
                            // and the hyphenated third argument reaches purchaseSubscription as
                            // the plan id; if the product is missing, the return leaves onClick
                            // after the toast, so purchase is never called.
                            val weeklyOffer = eligibleOffers.firstOrNull { it.productId == "gps_weekly_pro" } ?: return showToast(getString(R.string.plans_unavailable))
                            viewModel.purchase(this, weeklyOffer, "gps-weekly-pro")
                        }
                        SubscriptionPlan.MONTHLY -> {
                            val monthlyOffer = eligibleOffers.firstOrNull { it.productId == "gps_monthly_pro" } ?: return showToast(getString(R.string.plans_unavailable))
                            viewModel.purchase(this, monthlyOffer, "gps-monthly-pro")
                        }
                        SubscriptionPlan.YEARLY -> {
                            val yearlyOffer = eligibleOffers.firstOrNull { it.productId == "gps_yearly_pro" } ?: return showToast(getString(R.string.plans_unavailable))
                            viewModel.purchase(this, yearlyOffer, "gps-yearly-pro")
                        }
                    }

                }
                // Type 6 opens the terms link; only ActivityNotFoundException is caught, so a
                // device with no viewer gets a toast instead.
                6 -> {
                    try {
                        val uri = Uri.parse(getString(R.string.terms_link))
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }catch (e: ActivityNotFoundException){
                        Toast.makeText(this, getString(R.string.url_not_found), Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                    // Every type not matched above, including negative values, opens the privacy
                    // link the same way.
                    try {
                        val uri = Uri.parse(getString(R.string.privacy_link))
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException){
                        Toast.makeText(this, getString(R.string.url_not_found), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
