/*
 * Handles values pushed to WeatherActivity, using the type fixed at construction to decide how to
 * read the untyped argument. Types 0 and 1 expect a Boolean and either show an alert or toggle the
 * loading bar. Type 2 expects a WeatherModel list and fills the forecast. Any other type shows the
 * error layout with the argument as text.
 */
package app.weather.ui

import android.view.View
import app.dialogs.hideView
import app.dialogs.isNetworkAvailable
import app.dialogs.loadNativeAd
import app.dialogs.showConfirmAlert
import app.databinding.ActivityWeatherBinding
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.models.weathers.WeatherModel
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers.WeatherActivity

class WeatherCallback(private val activity: WeatherActivity, private val type: Int) :
        (Any?) -> Unit {

    private val binding: ActivityWeatherBinding
        get() = activity.binding

    /**
     * Each branch casts arg to what it expects, so a mismatched value for a given type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // false shows the confirm alert with empty actions, and true does nothing.
                if (arg as Boolean) Unit else showConfirmAlert(activity, {}, {})
            }
            1 -> binding.pbLoading.visibility = if (arg as Boolean) View.VISIBLE else View.GONE
            2 -> {
                // A new adapter replaces the old one on every list delivery.
                binding.rvWeatherForecast.adapter = WeatherAdapter(activity, arg as ArrayList<WeatherModel>)
                // The native ad is requested only once per activity
                if (!activity.adRequested) {
                    activity.adRequested = true
                    // Unless h2.r is set and a network is available, the ad container is hidden
                    // instead of loaded. The last callback passed to loadNativeAd also hides it.
                    if (h2.r && isNetworkAvailable(activity)) {
                        loadNativeAd(activity, binding.nativeAdView, "ca-app-pub-0000000000000000/0000000000", {},
                                { hideView(binding.nativeAdView) })
                    } else {
                        hideView(binding.nativeAdView)
                    }
                }
            }
            else -> {
                binding.layoutError.visibility = View.VISIBLE
                // toString() on a null String? yields the text "null", so a null argument shows
                // "null".
                binding.tvError.text = (arg as String?).toString()
            }
        }
    }
}
