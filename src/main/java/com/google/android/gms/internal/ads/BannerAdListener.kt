/*
 * Ties one banner container's visibility to AdMob's load outcome and touches nothing else.
 */
package com.google.android.gms.internal.ads

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The adaptive banner's listener. The banner's layout shows once an ad
 * is loaded and is hidden when the load fails.
 */
class BannerAdListener(private val layout: FrameLayout) : AdListener() {

    override fun onAdLoaded() {
        layout.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // GONE rather than INVISIBLE, so the empty container gives up its space in the parent.
        layout.visibility = View.GONE
    }
}
