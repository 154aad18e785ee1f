/*
 * onCreate restores the saved language, reads the lazy SplashViewModel so it is created, and asks
 * the UMP SDK for a consent update. On success the consent form is shown if required; on failure
 * ProductQueryCallback runs, and both paths are given the same SplashCallbacks. onConsentFinished
 * then activates Remote Config, copies its values into static fields and waits for the first
 * non-null isPremium. It clears the ad flags for subscribers and opens either the language screen
 * or the permission screen.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.brimetix.ActivityViewModelFactory
import app.config.RemoteConfig
import app.core.ProductQueryCallback
import app.dialogs.ConsentDismissListener
import app.dialogs.resetAdFlags
import app.insets.InsetsListener
import app.prefs.AppPreferences
import app.splash.SplashCallbacks
import app.splash.SplashViewModel
import com.google.android.gms.internal.measurement.h2
import com.google.android.gms.internal.play_billing.LanguageStore
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.PermissionActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Launcher: restores the chosen language, gathers ad consent, starts the ads SDK, fetches the remote
 * flags and waits for the subscription check. An active subscription turns every ad off. Then the first run goes to the
 * language choice, later runs to the permission gate (which forwards to Main when location is
 * already granted).
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Lazy without locking; reading viewModel.value in onCreate forces creation on the main
     * thread.
     */
    val viewModel: Lazy<SplashViewModel> = lazy(LazyThreadSafetyMode.NONE, ActivityViewModelFactory(this, 13))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.splash_root), InsetsListener(7))

        // The stored language code goes to LanguageStore before consent or any later screen
        // starts.
        LanguageStore.language = AppPreferences.getSelectedLanguageCode()
        // The subscription check starts now and runs while consent is gathered.
        viewModel.value

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val callbacks = SplashCallbacks(this)
        // Success leads to the consent form step and failure to ProductQueryCallback; both get the
        // same SplashCallbacks instance.
        consentInformation.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            {
                // The form appears only when the SDK reports it is required;
                // ConsentDismissListener is called when the form closes or when no form is needed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this,
                    ConsentDismissListener(consentInformation, callbacks)
                )
            },
            ProductQueryCallback(callbacks, 1)
        )
    }

    /** Runs once consent is settled: fetches the remote flags, waits for Play's answer, then opens the next screen. */
    fun onConsentFinished() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Defaults from the XML give every key a value even when no fetched values are active.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener runs on failure as well as success, so a failed fetch still moves on using
        // the defaults or earlier values; binding it to this activity removes it if the activity
        // stops first.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            copyRemoteFlags(remoteConfig)
            lifecycleScope.launch {
                // filterNotNull().first() skips null values and suspends until the subscription
                // check yields true or false.
                if (viewModel.value.isPremium.filterNotNull().first()) resetAdFlags()
                // The language screen comes first until AppPreferences reports it as shown.
                val next = if (AppPreferences.isLanguagesShown()) PermissionActivity::class.java else AppLanguagesActivity::class.java
                startActivity(Intent(this@SplashActivity, next))
                // finish() takes the splash off the back stack.
                finish()
            }
        }
    }

    /** The active remote values into h2 / RemoteConfig, where the screens read them (keys: res/xml/remote_config_defaults.xml). */
    private fun copyRemoteFlags(config: FirebaseRemoteConfig) {
        // The remote value is read as a Long and narrowed with toInt(), which keeps only its low
        // 32 bits.
        h2.a_2 = config.getLong("ad_counter").toInt()
        h2.c = config.getString("required_version")
        h2.f = config.getBoolean("ad_famous_places_compass")
        h2.g_2 = config.getBoolean("ad_world_clock_detail")
        h2.h = config.getBoolean("ad_interstitial_feature")
        h2.i = config.getBoolean("ad_interstitial_map_actions")
        h2.j = config.getBoolean("ad_banner_maps")
        h2.k_2 = config.getBoolean("ad_collapsible_banner_famous_place")
        h2.l = config.getBoolean("ad_native_main")
        h2.m = config.getBoolean("ad_native_languages")
        h2.n = config.getBoolean("ad_app_open")
        h2.o = config.getBoolean("ad_native_nearby")
        h2.p = config.getBoolean("ad_native_famous_places")
        h2.q = config.getBoolean("ad_native_speedometer")
        h2.r = config.getBoolean("ad_native_weather")
        h2.s = config.getBoolean("ad_spare")
        RemoteConfig.isShowBanner = config.getBoolean("show_premium_banner")
    }

    companion object {
        const val initMarker = 0
    }
}
