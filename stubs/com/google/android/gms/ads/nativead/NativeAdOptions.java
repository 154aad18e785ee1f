// Stand-in for Google Mobile Ads (play-services-ads, not served here): there is no ad network, so every load fails with "no fill".
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {}

    public static final class Builder {
        /**
         * Offers no setters, unlike the SDK's builder.
         */
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
