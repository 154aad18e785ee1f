/*
 * Loads a standard adaptive AdMob banner into a container in one static call. The new AdView
 * replaces whatever the layout held and is sized to the layout width in dp, or to the screen width
 * while the layout is still unmeasured. It gets a BannerAdListener holding the layout before the
 * request is sent.
 */
package app.ads

import android.util.DisplayMetrics
import android.widget.FrameLayout
import app.viewmodel.BaseActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.BannerAdListener

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
abstract class AdBannerHelper {
    companion object {
        @JvmStatic
        fun loadBanner(activity: BaseActivity<*>, layout: FrameLayout) {
            val adView = AdView(activity).apply {
                adUnitId = "YOUR_BANNER_AD_UNIT_ID"
            }
            // Clearing first keeps repeated calls from stacking several banners in the same
            // container.
            layout.removeAllViews()
            layout.addView(adView)

            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = layout.width.toFloat().takeIf { it != 0f } ?: outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth))

            val adRequest = AdRequest.Builder().build()
            adView.adListener = BannerAdListener(layout)
            adView.loadAd(adRequest)
        }
    }
}
