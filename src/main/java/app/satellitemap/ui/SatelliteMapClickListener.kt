/*
 * Routes many of the satellite map screen's callbacks through one function object, with kind
 * chosen at construction. The branches switch the map style, prompt when GPS is off, handle back
 * presses, move the camera and open search or voice input. The search branches work as a pair:
 * kind 5 shows the container and adds a back-stack entry, and kind 2 later hides the container and
 * pops that entry.
 */
package app.satellitemap.ui

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.mapbox.maps.CameraOptions
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import app.dialogs.showConfirmAlert
import app.dialogs.showToast
import app.search.SearchFragment
import java.util.Locale

/**
 * kind picks the action, and each branch casts value to the type it expects, so a mismatched
 * argument throws ClassCastException.
 */
class SatelliteMapClickListener(
    val activity: SatelliteMapActivity,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Apart from kind 1, value is only cast as a type check, and its contents are never read.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View
                // Each click swaps between the two satellite styles, because isPlainSatellite is
                // flipped after every load.
                if (activity.isPlainSatellite) {
                    activity.mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
                } else {
                    activity.mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-v9")
                }
                activity.isPlainSatellite = !activity.isPlainSatellite
            }

            1 -> {
                val isGpsEnabled = value as Boolean
                // The alert is shown only when GPS is off, and both of its actions do nothing.
                if (!isGpsEnabled) {
                    activity.showConfirmAlert({}, {})
                }
            }

            2 -> {
                value as OnBackPressedCallback
                // With two or more entries, only the top one is popped and the search container
                // stays as it is. With one or zero entries, the container's visibility decides
                // between closing search and finishing.
                if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    activity.supportFragmentManager.popBackStackImmediate()
                } else {
                    // Check if searchFrg is visible
                    val binding = activity.binding
                    if (binding.searchFrg.isVisible) {
                        // If searchFrg is visible, hide it and pop the back stack
                        binding.searchFrg.visibility = View.GONE
                        // This pops the entry that kind 5 added with addToBackStack.
                        activity.supportFragmentManager.popBackStackImmediate()
                    } else {
                        // If searchFrg is not visible, finish the activity
                        activity.finish()
                    }
                }
            }

            3 -> {
                value as View
                activity.moveToCurrentLocation()
            }


            4 -> {
                value as View
                activity.finish()
            }

            5 -> {
                value as View
                val fragment = SearchFragment()
                val binding = activity.binding
                // The container is made visible before the fragment is added, because kind 2 sets
                // it to GONE when it closes search.
                binding.searchFrg.visibility = View.VISIBLE
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.searchFrg, fragment)
                    .addToBackStack("")
                    .commit()
            }

            6 -> {
                value as View
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag()
                )
                // The recognizer is asked for free-form speech in the device's default language
                // tag.
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak something...")
                try {
                    activity.resultLauncher.launch(intent)
                } catch (e: Exception) {
                    // If the launch throws, for example because no activity can handle the intent,
                    // the user sees a toast. A null message shows as the text "null".
                    activity.showToast(e.message.toString())
                }
            }

            7 -> {
                value as View
                // The zoom is raised by one level with the center kept, so 12.3 becomes 13.3, and
                // setCamera jumps there without animation.
                val currentZoom = activity.mapboxMap.cameraState.zoom
                val zoomIn = CameraOptions.Builder()
                    .zoom(currentZoom + 1)
                    .center(activity.mapboxMap.cameraState.center)
                    .build()
                activity.mapboxMap.setCamera(zoomIn)
            }

            else -> {
                // Every kind other than 0 through 7 ends up here and lowers the zoom by one level,
                // for example from 5.0 to 4.0.
                value as View
                val currentZoom = activity.mapboxMap.cameraState.zoom
                val zoomOut = CameraOptions.Builder()
                    .zoom(currentZoom - 1)
                    .center(activity.mapboxMap.cameraState.center)
                    .build()
                activity.mapboxMap.setCamera(zoomOut)
            }
        }
    }
}
