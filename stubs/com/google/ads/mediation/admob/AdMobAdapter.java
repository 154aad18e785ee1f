// Stand-in for Google Mobile Ads (play-services-ads, not served here): there is no ad network, so every load fails with "no fill".
// The AdMob network adapter only names the extras bundle of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
