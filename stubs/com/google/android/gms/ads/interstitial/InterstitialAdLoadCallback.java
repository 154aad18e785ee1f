// Stand-in for Google Mobile Ads (play-services-ads, not served here): there is no ad network, so every load fails with "no fill".
package com.google.android.gms.ads.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
    /**
     * This helper has no SDK counterpart; posting means the failure arrives only after load
     * returns.
     */
    void deliverNoFill() {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> onAdFailedToLoad(error));
    }
}
