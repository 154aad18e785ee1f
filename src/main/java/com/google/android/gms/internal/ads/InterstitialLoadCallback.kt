/*
 * Turns AdMob's interstitial load callback into two Kotlin functions; each outcome calls exactly
 * one of them, and their return values are dropped.
 */
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The interstitial load callback of loadInterstitialAd. A loaded ad
 * goes to onAdLoaded, a failure's message to onAdFailedToLoad.
 */
class InterstitialLoadCallback(
    private val onAdLoaded: (InterstitialAd) -> Any?,
    private val onAdFailedToLoad: (String) -> Any?,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        // invoke is spelled out because a plain onAdLoaded(ad) would resolve to this method and
        // recurse.
        onAdLoaded.invoke(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        onAdFailedToLoad.invoke(error.message)
    }
}
