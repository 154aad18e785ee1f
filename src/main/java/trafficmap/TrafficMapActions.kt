/*
 * Maps the map screen's controls to behaviour. Each instance holds one fixed action code and is
 * invoked with a clicked view, a GPS flag or the back callback. Code 0 and the default branch
 * change the zoom by one step around the current center. Code 1 reacts to GPS state, 2 handles
 * back, 3 recenters, 4 closes the activity, 5 opens search and 6 starts voice input.
 */
package trafficmap

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.dialogs.showConfirmAlert
import app.dialogs.showToast
import app.search.SearchFragment
import com.mapbox.maps.CameraOptions
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import java.util.Locale

/**
 * Runs one map-screen action chosen by the action code. param is cast to the type that action
 * expects, so a mismatched argument throws ClassCastException.
 */
class TrafficMapActions(private val activity: TrafficMapActivity, private val action: Int): (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when(action){
            // Zooms out one level around the current center, for example from 12.0 to 11.0;
            // setCamera jumps without animation.
            0->{
                param as View
                val zoom = activity.mapboxMap.cameraState.zoom
                activity.mapboxMap.setCamera(
                    CameraOptions.Builder()
                        .zoom(zoom - 1.0)
                        .center(activity.mapboxMap.cameraState.center)
                        .build()
                )
            }
            1->{
                val isGpsEnabled = param as Boolean
                // Both callbacks given to the alert are empty lambdas; when GPS is enabled,
                // nothing is shown.
                if (!isGpsEnabled) activity.showConfirmAlert({}, {})
            }
            2->{
                param as OnBackPressedCallback
                // With more than one back stack entry, the top entry is popped. With one or none,
                // the search container's visibility decides whether back closes search or the
                // activity.
                if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    activity.supportFragmentManager.popBackStackImmediate()
                } else {
                    if (activity.binding.searchFrg.visibility == View.VISIBLE) {
                        activity.binding.searchFrg.visibility = View.GONE
                        // Hides the container before popping, so the search fragment added by
                        // action 5 goes away with it.
                        activity.supportFragmentManager.popBackStackImmediate()
                    } else {
                        activity.finish()
                    }
                }
            }
            3->{
                param as View
                activity.centerOnCurrentLocation()
            }
            4->{
                param as View
                activity.finish()
            }
            5->{
                param as View
                val searchFragment = SearchFragment()
                activity.binding.searchFrg.visibility = View.VISIBLE
                // Each press adds a new fragment and back stack entry, which back then pops one at
                // a time.
                activity.supportFragmentManager.beginTransaction().add(R.id.search_frg, searchFragment).addToBackStack("").commit()
            }
            6->{
                param as View
                val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                speechRecognizerIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                speechRecognizerIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    Locale.getDefault().toLanguageTag()
                )
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak something...")

                // launch throws when no activity can handle speech recognition, and that
                // exception's message is shown as a toast.
                try {
                    activity.activityLauncher.launch(speechRecognizerIntent)
                } catch (e: Exception) {
                    activity.showToast(e.message.toString())
                }
            }
            else->{
                // Any code not matched above zooms in one level, for example from 12.0 to 13.0.
                param as View
                val zoom = activity.mapboxMap.cameraState.zoom
                activity.mapboxMap.setCamera(
                    CameraOptions.Builder()
                        .zoom(zoom + 1.0)
                        .center(activity.mapboxMap.cameraState.center)
                        .build()
                )
            }
        }
    }

}
