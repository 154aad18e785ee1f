/*
 * Dispatches several map-screen callbacks from one class, where kind picks both the action and the
 * type that the argument is cast to. Kind 0 takes a GPS-enabled Boolean and shows a confirm alert
 * only when it is false. Kinds 1 and 3 finish the activity, from a back-press callback and from a
 * view click respectively. Kind 2 recenters on the current location, kind 4 zooms in by one level,
 * and any other kind zooms out by one.
 */
package app.mylocation

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.dialogs.showConfirmAlert
import app.modules.ModuleFactory
import com.mapbox.maps.CameraOptions
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity

/**
 * One class serves several callbacks; kind picks the action and the type value must have.
 */
class MapControlsHandler(
    val activity: MyLocationMapActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A non-Boolean argument throws ClassCastException here, before any alert logic
                // runs.
                val isGpsEnabled = value as Boolean
                // The confirm alert is shown only when GPS is off.
                if (!isGpsEnabled) {
                    activity.showConfirmAlert(
                        ModuleFactory(11),
                        ModuleFactory(11),
                    )
                }
            }
            1 -> {
                // The cast only checks the type; the callback is neither disabled nor removed
                // before the activity finishes.
                value as OnBackPressedCallback
                activity.finish()
            }
            2 -> {
                value as View
                activity.showCurrentLocation()
            }
            3 -> {
                value as View
                activity.finish()
            }
            4 -> {
                value as View
                // This keeps the current center and adds 1.0 to the current zoom, so a zoom of
                // 14.0 becomes 15.0. setCamera applies the change at once, without animation.
                activity.mapboxMap.setCamera(
                    CameraOptions
                        .Builder()
                        .zoom(activity.mapboxMap.cameraState.zoom + 1.0)
                        .center(activity.mapboxMap.cameraState.center)
                        .build(),
                )
            }
            else -> {
                value as View
                // This mirrors zoom-in but subtracts 1.0, so a zoom of 15.0 becomes 14.0.
                activity.mapboxMap.setCamera(
                    CameraOptions
                        .Builder()
                        .zoom(activity.mapboxMap.cameraState.zoom - 1.0)
                        .center(activity.mapboxMap.cameraState.center)
                        .build(),
                )
            }
        }
    }
}
