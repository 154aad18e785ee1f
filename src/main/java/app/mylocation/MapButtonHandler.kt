package app.mylocation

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
    override fun invoke(p1: Any?) {
        // Every kind expects a View; any other argument throws ClassCastException.
        val it = p1 as View
        when (kind) {
            0 -> {
                MyLocationMapActivity.INITIAL_STATE
                // isSatelliteStyle is the style toggle: true loads streets, false loads
                // satellite-streets.
                if (activity.isSatelliteStyle) {
                    activity.mapboxMap.loadStyle("mapbox://styles/mapbox/streets-v12")
                    binding.zoomOutButton.setImageResource(2131231037)
                } else {
                    activity.mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
                    binding.zoomOutButton.setImageResource(2131231063)
                }
                // Flipped after loading, so the next tap picks the other style and icon.
                activity.isSatelliteStyle = !activity.isSatelliteStyle
            }
            1 -> {
                MyLocationMapActivity.INITIAL_STATE
                // Shares the use case's current coordinates with the title as it is displayed now.
                shareLocation(
                    activity,
                    activity.viewModel.locationUseCase.latitude(),
                    activity.viewModel.locationUseCase.longitude(),
                    binding.titleView.text.toString(),
                )
            }
            else -> {
                MyLocationMapActivity.INITIAL_STATE
                copyLocation(
                    activity,
                    activity.viewModel.locationUseCase.latitude(),
                    activity.viewModel.locationUseCase.longitude(),
                    binding.titleView.text.toString(),
                )
            }
        }
    }
}
