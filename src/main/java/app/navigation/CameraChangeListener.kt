/*
 * Reacts to camera animator updates. While followCamera is false, a zoom outside the band 15.5 to
 * 19.0 shows the close button and the sheet view.
 */
package app.navigation

import androidx.core.view.isVisible
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.CameraAnimatorChangeListener
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity

/**
 * Mode 0 watches camera changes on NavigationMapActivity; any other mode does nothing.
 */
class CameraChangeListener(private val target:Any,private val mode: Int):
    CameraAnimatorChangeListener<Any> {
    override fun onChanged(updatedValue: Any) {
        when(mode){
            0->{
                val activity = target as NavigationMapActivity
                if (!activity.followCamera) {
                    // Both bounds are exclusive: zoom 20 or 15 shows the views, while zoom 19.0 or
                    // 17 leaves them as they are. Nothing here hides them again.
                    if (activity.mapboxMap.cameraState.zoom > 19.0 || activity.mapboxMap.cameraState.zoom < 15.5) {
                        activity.binding.closeButton.isVisible = true
                        activity.binding.sheetView.isVisible = true
                    }
                }
            }else->{
                Unit
            }
        }
    }
}
