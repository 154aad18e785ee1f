package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.core2.ProductQueryCallback
import app.dialogs.ConsentDismissListener
import app.dialogs.resetAdFlags
import app.insets.InsetsListener
import app.prefs.AppPreferences
import app.splash.SplashCallbacks
import app.splash.SplashViewModel
import com.google.android.gms.internal.play_billing.LanguageStore
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.PermissionActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Launcher: restores the chosen language, gathers ad consent, starts the ads SDK and waits for the
 * subscription check. An active subscription turns every ad off. Then the first run goes to the
 * language choice, later runs to the permission gate (which forwards to Main when location is
 * already granted).
 */
class SplashActivity : AppCompatActivity() {

    val viewModel: Lazy<SplashViewModel> = lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 13))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.splash_root), InsetsListener(7))

        LanguageStore.language = AppPreferences.getSelectedLanguageCode()
        // The subscription check starts now and runs while consent is gathered.
        viewModel.value

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val callbacks = SplashCallbacks(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this,
                    ConsentDismissListener(consentInformation, callbacks)
                )
            },
            ProductQueryCallback(callbacks, 1)
        )
    }

    /** Runs once consent is settled: waits for Play's answer, then opens the next screen. */
    fun onConsentFinished() {
        lifecycleScope.launch {
            if (viewModel.value.isPremium.filterNotNull().first()) resetAdFlags()
            val next = if (AppPreferences.isLanguagesShown()) PermissionActivity::class.java else AppLanguagesActivity::class.java
            startActivity(Intent(this@SplashActivity, next))
            finish()
        }
    }

    companion object {
        const val initMarker = 0
    }
}
