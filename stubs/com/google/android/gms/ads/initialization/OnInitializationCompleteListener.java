// Stand-in for Google Mobile Ads (play-services-ads, not served here): there is no ad network, so every load fails with "no fill".
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
