/*
 * Acts on the result of an ad or feature step for one position. Mode 0 shows the loaded
 * interstitial with a callback tagged 2, and any other mode dismisses the feature dialog and opens
 * the feature screen.
 */
package app.pager

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import app.dialogs.showInterstitialAd
import app.ui.featured.AdShownCallback

class AdResultHandler(
    val activity: MainActivity,
    val position: Int,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val ad = result as InterstitialAd
                // Both branches increment h2.a_2 before acting.
                h2.a_2++
                showInterstitialAd(activity, ad, AdShownCallback(activity, position, 2))
            }

            else -> {
                // A result that is not a String throws here before the counter changes.
                result as String
                h2.a_2++
                activity.featureDialog.value.dismiss()
                activity.startFeatureActivity(position)
            }
        }
    }
}
