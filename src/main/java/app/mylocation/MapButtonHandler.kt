/*
 * Handles clicks on the map control buttons, with the kind fixed at construction choosing the
 * action. Kind 0 switches the map style between streets and satellite-streets and updates the
 * style button icon. Kind 1 shares the current coordinates with the displayed address, and any
 * other kind copies them. The style branch reads and then flips the activity's isSatelliteStyle
 * flag, so that flag records which style was loaded last.
 */
package app.mylocation

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.View
import app.databinding.MapControlsBinding
import app.dialogs.copyLocation
import app.dialogs.shareLocation
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity

class MapButtonHandler(
    val activity: MyLocationMapActivity,
    val binding: MapControlsBinding,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The cast throws ClassCastException if this is invoked with anything but a View, and the
        // view itself is not used afterwards.
        value as View
        when (kind) {
            0 -> {
                // isSatelliteStyle is the style toggle: true loads streets, false loads
                // satellite-streets.
                if (activity.isSatelliteStyle) {
                    activity.mapboxMap.loadStyle("mapbox://styles/mapbox/streets-v12")
                    binding.mapStyleButton.setImageResource(R.drawable.ic_style_streets)
                } else {
                    activity.mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
                    binding.mapStyleButton.setImageResource(R.drawable.ic_style_satellite)
                }
                // The flag is flipped after loading, so the next click loads the other style. For
                // example, false loads satellite-streets here and becomes true, so the next click
                // loads streets.
                activity.isSatelliteStyle = !activity.isSatelliteStyle
            }
            1 -> {
                // The coordinates come from the use case, not from the latitude and longitude text
                // views, while the address is whatever text the address view currently holds.
                shareLocation(
                    activity,
                    activity.viewModel.locationUseCase.latitude(),
                    activity.viewModel.locationUseCase.longitude(),
                    binding.addressText.text.toString(),
                )
            }
            else -> {
                copyLocation(
                    activity,
                    activity.viewModel.locationUseCase.latitude(),
                    activity.viewModel.locationUseCase.longitude(),
                    binding.addressText.text.toString(),
                )
            }
        }
    }
}
