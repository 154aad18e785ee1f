/*
 * Builds an adaptive AdMob banner that asks for a bottom-anchored collapsible placement, sizes it
 * to the container width and starts loading it. The view is kept in the public adView field and is
 * not added to the layout here; the layout goes only to the AdLoadListener attached at the end.
 */
package app.ads

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.AdLoadListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdBannerController {
    @JvmField
    var adView: AdView? = null

    fun loadCollapsibleBanner(activity: AppCompatActivity, layout: FrameLayout) {
        adView = AdView(activity).apply {
            adUnitId = "YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID"
        }

        adView?.let {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // An unmeasured layout reports width 0, so the full screen width is used instead; for
            // example, 1080 px at density 2.75 gives a 392 dp banner.
            val adWidthPixels = layout.width.toFloat().takeIf { it != 0f } ?: outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            it.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth))
        }

        val extras = Bundle().apply {
            putString("collapsible", "bottom")
        }

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        adView?.loadAd(adRequest)
        adView?.adListener = AdLoadListener(2, this, layout)
    }
}
