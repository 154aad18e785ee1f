/*
 * A function object, so it can be passed wherever a (Boolean) -> Unit callback is expected.
 */
package app.splash

import com.google.android.gms.ads.MobileAds
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.splash.SplashActivity

/**
 * Called once the consent step is over, with whether ads may be requested: starts the ads SDK when
 * they may, then lets the splash go on.
 */
class SplashCallbacks(private val activity: SplashActivity) : (Boolean) -> Unit {

    override fun invoke(canRequestAds: Boolean) {
        // The SDK's completion listener is empty, so the splash does not wait for initialization
        // to finish.
        if (canRequestAds) MobileAds.initialize(activity) {}
        // Called whatever the answer, so refused consent still lets the splash continue.
        activity.onConsentFinished()
    }
}
