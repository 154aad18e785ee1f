/*
 * Shows the subscription plan screen. `initViews` starts two suspend functions in
 * `lifecycleScope`, then gives each control its own `SubscriptionClickListener` built from this
 * activity and an integer code. The three price strings and `selectedPlan` are public mutable
 * state on the activity, so code outside this class can read or change them. `applyWindowInsets`
 * sets the system-bar icon style and attaches an insets listener to the content layout.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.billing.SubscriptionPlan
import app.databinding.SubscriptionProScreenBinding
import app.insets.InsetsListener
import app.subscription.SubscriptionViewModel
import app.subscription.SubscriptionClickListener
import app.subscription.loadSubscriptions
import app.subscription.showContentDelay
import app.subscription.SubscriptionProBindingInflater
import app.viewmodel.BaseActivity
import kotlinx.coroutines.launch

class SubcriptionProScreenActivity() : BaseActivity<SubscriptionProScreenBinding>(
    SubscriptionProBindingInflater
) {

    //<editor-fold desc="Variables declaration">
    var weeklyPrice = ""
    /**
     * Prices stay empty strings until something assigns them.
     */
    var monthlyPrice = ""
    var yearlyPrice = ""
    /**
     * `LazyThreadSafetyMode.NONE` skips synchronization, so the first access must not race across
     * threads.
     */
    val viewModel: SubscriptionViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 9))
    /**
     * Yearly is the preselected plan until a card click changes it.
     */
    var selectedPlan: SubscriptionPlan = SubscriptionPlan.YEARLY
    //</editor-fold>

    //<editor-fold desc="Overrides functions">
    override fun initViews() {
        intent.getBooleanExtra("isFromSplash", false)
        // Two separate launches let both functions run concurrently, and `lifecycleScope` cancels
        // both when the activity is destroyed.
        lifecycleScope.launch { showContentDelay() }
        lifecycleScope.launch { loadSubscriptions() }
        // One listener type serves every control, and the integer picks the listener's action:
        // 0 to 2 the weekly, monthly and yearly cards, 5 buy (continue), 4 close, 3 the store's
        // subscriptions page (restore), 7 privacy policy and 6 terms.
        binding!!.weeklyPlanCard.setOnClickListener(SubscriptionClickListener(this, 0))
        binding!!.monthlyPlanCard.setOnClickListener(SubscriptionClickListener(this, 1))
        binding!!.yearlyPlanCard.setOnClickListener(SubscriptionClickListener(this, 2))
        binding!!.continueButton.setOnClickListener(SubscriptionClickListener(this, 5))
        binding!!.closeButton.setOnClickListener(SubscriptionClickListener(this, 4))
        binding!!.restoreText.setOnClickListener(SubscriptionClickListener(this, 3))
        binding!!.privacyPolicyText.setOnClickListener(SubscriptionClickListener(this, 7))
        binding!!.termsText.setOnClickListener(SubscriptionClickListener(this, 6))
    }

    override fun applyWindowInsets(rootView: View) {
        val window = this.window
        val content: ConstraintLayout = binding!!.layoutContent
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // False asks for light icons, which suit a dark background behind the status bar.
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, InsetsListener(25))
    }
    //</editor-fold>

}
