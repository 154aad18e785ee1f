package com.google.ads.mediation

import android.view.View
import android.widget.FrameLayout
import app.ads.AdBannerController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * App code under a shrunk name: an ad listener whose kind picks the body.
 * 1 (native ads): a is the failure callback, b the loaded callback.
 * 2 (collapsible banner): a is the AdBannerController, b the banner's layout; a loaded banner is put
 *   into the layout, a failure hides the layout.
 */
@Suppress("UNCHECKED_CAST")
class e(private val kind: Int, private val a: Any?, private val b: Any?) : AdListener() {

    override fun onAdLoaded() {
        when (kind) {
            1 -> (b as () -> Any?).invoke()
            else -> {
                val layout = b as FrameLayout
                val adView = (a as AdBannerController).adView ?: return
                layout.removeAllViews()
                layout.addView(adView)
                layout.visibility = View.VISIBLE
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            1 -> (a as () -> Any?).invoke()
            else -> (b as FrameLayout).visibility = View.GONE
        }
    }
}
