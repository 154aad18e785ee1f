/*
 * One AdListener class serves two callers. first and second are cast according to kind inside each
 * callback, so a wrong pair throws only when the ad loads or fails.
 */
package com.google.ads.mediation

import android.view.View
import android.widget.FrameLayout
import app.ads.AdBannerController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * An ad listener whose kind picks the body.
 * 1 (native ads): first is the failure callback, second the loaded callback.
 * 2 (collapsible banner): first is the AdBannerController, second the banner's layout; a loaded banner is put
 *   into the layout, a failure hides the layout.
 */
@Suppress("UNCHECKED_CAST")
class AdLoadListener(private val kind: Int, private val first: Any?, private val second: Any?) : AdListener() {

    override fun onAdLoaded() {
        // Any kind other than 1 takes the banner branch.
        when (kind) {
            1 -> (second as () -> Any?).invoke()
            else -> {
                val layout = second as FrameLayout
                // If the controller has no adView yet, the layout is left as it was.
                val adView = (first as AdBannerController).adView ?: return
                // Clears earlier views so only the newest banner is shown.
                layout.removeAllViews()
                layout.addView(adView)
                layout.visibility = View.VISIBLE
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            // For kind 1 only the failure callback runs; the loaded callback is not called.
            1 -> (first as () -> Any?).invoke()
            else -> (second as FrameLayout).visibility = View.GONE
        }
    }
}
