package app.navigation

import androidx.core.view.isVisible
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.CameraAnimatorChangeListener
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity

/**
 * Mode 0 watches camera changes on NavigationMapActivity; any other mode requires a
 * GesturesPluginImpl target and an EdgeInsets value.
 */
class CameraChangeListener(private val target:Any,private val mode: Int):
    CameraAnimatorChangeListener<Any> {
    override fun onChanged(updatedValue: Any) {
        when(mode){
            0->{
                val activity = target as NavigationMapActivity
                if (!activity.followCamera) {
                    // Outside the zoom band 15.5 to 19.0, with follow mode off, the recenter
                    // button and the sheet are shown. Nothing in this branch hides them again.
                    if (activity.mapboxMap2.cameraState.zoom > 19.0 || activity.mapboxMap2.cameraState.zoom < 15.5) {
                        activity.binding.recentBtn.isVisible = true
                        activity.binding.sheetView.isVisible = true
                    }
                }
            }else->{
                GesturesPluginImpl.b(target as GesturesPluginImpl, updatedValue as EdgeInsets)
            }
        }
    }
}
