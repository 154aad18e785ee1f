// Stand-in for Google Mobile Ads (play-services-ads, not served here): there is no ad network, so every load fails with "no fill".
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
