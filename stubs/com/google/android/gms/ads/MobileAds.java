// Stand-in for Google Mobile Ads (play-services-ads, not served here): there is no ad network, so every load fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private MobileAds() {}

    /** Nothing to start; reports completion with no adapters at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The SDK reports completion later; here the listener runs inside initialize.
        if (listener != null) listener.onInitializationComplete(Collections::emptyMap);
    }
}
