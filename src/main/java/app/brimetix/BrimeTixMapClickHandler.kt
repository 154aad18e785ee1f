/*
 * Handles three map-screen clicks. One toggles between satellite and street map styles, and the
 * other two share or copy the selected point together with its address text. mode picks the
 * action, and the share and copy actions do nothing until the activity has a selectedPoint.
 */
package app.brimetix

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.View
import app.databinding.ActivityBrimeTixMapBinding
import app.dialogs.copyLocation
import app.dialogs.shareLocation
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity

internal class BrimeTixMapClickHandler(
    private val activity: BrimeTixMapActivity,
    private val binding: ActivityBrimeTixMapBinding,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // The cast runs before mode is checked, so any non-View argument throws ClassCastException
        // in every mode.
        view as View
        when (mode) {
            0 -> {
                // isStreetStyle serves as the style toggle. When it is true the satellite style
                // loads, when it is false the streets style loads, and the flip below makes each
                // click alternate.
                if (activity.isStreetStyle) {
                    activity.mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
                    binding.styleButton.setImageResource(R.drawable.ic_style_streets)
                } else {
                    activity.mapboxMap.loadStyle("mapbox://styles/mapbox/streets-v12")
                    binding.styleButton.setImageResource(R.drawable.ic_style_satellite)
                }
                activity.isStreetStyle = !activity.isStreetStyle
            }
            1 -> {
                val point = activity.selectedPoint
                if (point != null) {
                    // The address passed is whatever addressText currently shows, and it is not
                    // recomputed for this point here.
                    shareLocation(
                        activity,
                        point.latitude(),
                        point.longitude(),
                        binding.addressText.text.toString()
                    )
                }
            }
            else -> {
                // Every mode other than 0 and 1 copies instead of sharing.
                val point = activity.selectedPoint
                if (point != null) {
                    copyLocation(
                        activity,
                        point.latitude(),
                        point.longitude(),
                        binding.addressText.text.toString()
                    )
                }
            }
        }
    }
}
