/*
 * Mode 0 hides the native ad container and returns hideView's result; any other mode returns a new
 * loading dialog for the activity.
 */
package app.pager

import app.dialogs.createLoadingDialog
import app.dialogs.hideView
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity

class NativeAdHandler(
    val activity: MainActivity,
    val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            val nativeAd = activity.binding.nativeAdContainer
            hideView(nativeAd)
        }

        else -> {
            createLoadingDialog(activity)
        }
    }
}
