/*
 * Handles the two outcomes of loading an interstitial for MapToolsFragment, chosen by
 * callbackType. Both outcomes advance the shared counter h2.a_2, so the next openWithAd call finds
 * it odd.
 */
package app.ui.featured

import android.app.Dialog
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.h2
import app.dialogs.showInterstitialAd

class AdLoadCallback(val fragment: MapToolsFragment, val index: Int, val callbackType: Int) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // Type 0 receives the loaded InterstitialAd and shows it. Any other type dismisses the
        // waiting dialog and opens the screen at once.
        when (callbackType) {
            0 -> fragment.apply {
                val ad = result as InterstitialAd
                h2.a_2++
                showInterstitialAd(requireActivity(), ad, AdShownCallback(this, index, 0))
            }

            else -> fragment.apply {
                h2.a_2++
                (adDialog.value as Dialog).dismiss()
                openScreen(index)
            }
        }
    }
}
