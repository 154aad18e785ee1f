/*
 * Handles two map-screen actions: kind 0 closes the activity, and any other kind switches the
 * camera between flat and tilted.
 */
package app.dalletro

import androidx.appcompat.widget.AppCompatImageButton
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroMapActivity

class MapViewAction(private val activity: DalleTroMapActivity, private val kind: Int): (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when {
            kind != 0 -> {
                activity.apply {
                    // When isFlat is true, the camera flies to pitch 0 and the button shows the
                    // zoom-out icon; otherwise it flies to pitch 80 and shows the globe icon. Both
                    // moves use bearing 0 and the activity's mapAnimationOptions.
                    if(isFlat){
                        (binding.sheetView as AppCompatImageButton).setImageResource(R.drawable.ic_zoom_out)
                        (binding.mapView as MapView).camera.flyTo(CameraOptions.Builder().bearing(0.0).pitch(0.0).build(), mapAnimationOptions)
                    }else{
                        (binding.sheetView as AppCompatImageButton).setImageResource(R.drawable.ic_globe)
                        (binding.mapView as MapView).camera.flyTo(CameraOptions.Builder().bearing(0.0).pitch(80.0).build(), mapAnimationOptions)
                    }
                    // The flag flips after the flight starts, so taps alternate: with isFlat true
                    // the camera goes to pitch 0 and the flag becomes false, and the next tap goes
                    // to pitch 80.
                    isFlat = !isFlat
                }
            }
            else -> activity.finish()
        }
        return Unit
    }
}
