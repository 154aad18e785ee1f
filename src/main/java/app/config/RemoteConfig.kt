/*
 * Each delegated property reads and writes the matching h2 property directly, so nothing is cached
 * here and changes show on both sides.
 */
package app.config

import com.google.android.gms.internal.measurement.h2

/**
 * MainActivity's names for the remote flags held in h2. isShowBanner (the premium banner) is not an
 * ad, so it has its own field (on until the splash copies the remote value), and resetAdFlags leaves it alone.
 */
object RemoteConfig {
    var count: Int by h2::a_2
    var versionName: String by h2::c
    var isShowMainAd: Boolean by h2::h
    var isShowNativeAds: Boolean by h2::l
    var isShowBanner: Boolean = true
}
