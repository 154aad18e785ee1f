/*
 * Handles the callbacks of the area-measurement map screen through one function object. The kind
 * given at construction picks the behaviour. Each behaviour works directly on the activity's map
 * camera, measured points, fragment back stack or speech launcher. arg is cast to check its type,
 * but it is never otherwise used.
 */
package app.zenrotro

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.dialogs.showConfirmAlert
import app.dialogs.showToast
import app.search.SearchFragment
import com.mapbox.maps.CameraOptions
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import java.util.Locale

/**
 * Each kind is one UI callback. 0 is voice search, 1 zooms in, 2 zooms out, 3 is the GPS on/off
 * state, 4 undoes the last point, 5 handles back, 6 recenters, 7 closes, and any other kind opens
 * search. arg must be the type that branch casts to (View, Boolean or OnBackPressedCallback), or
 * the cast throws.
 */
class AreaMeasurementActions(
    private val activity: AreaMeasurementMapActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> activity.apply {
                arg as View
                // Asks for free-form speech recognition in the device's default language tag. The
                // request is sent through speechLauncher.
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    putExtra(RecognizerIntent.EXTRA_PROMPT, "Please speak something...")
                }
                try {
                    speechLauncher.launch(intent)
                } catch (e: Exception) {
                    showToast(e.message.toString())
                }
            }

            1 -> activity.apply {
                arg as View
                // Only the zoom changes, because the current center is passed back in. For
                // example, zoom 12.0 becomes 13.0.
                val currentZoom = mapboxMap.getCameraState().zoom
                val cameraOptions = CameraOptions.Builder()
                    .zoom(currentZoom + 1.0)
                    .center(mapboxMap.getCameraState().center)
                    .build()
                mapboxMap.setCamera(cameraOptions)
            }

            2 -> activity.apply {
                arg as View
                val currentZoom = mapboxMap.getCameraState().zoom
                val cameraOptions = CameraOptions.Builder()
                    .zoom(currentZoom - 1.0)
                    .center(mapboxMap.getCameraState().center)
                    .build()
                mapboxMap.setCamera(cameraOptions)
            }

            3 -> activity.apply {
                val isGpsEnabled = arg as Boolean
                // The alert is shown only when GPS is off.
                if (!isGpsEnabled) {
                    // Both callbacks given to the alert are empty lambdas.
                    showConfirmAlert({ }, { })
                }
            }

            4 -> activity.apply {
                arg as View
                // With no points, nothing happens.
                if (points.isNotEmpty()) {
                    points.removeAt(points.lastIndex)
                    // All markers are deleted and then re-added from the remaining points, so the
                    // markers always match the list. For example, 3 points leave 2 markers, and
                    // then the area is redrawn.
                    pointAnnotationManager.deleteAll()
                    points.forEach { addMarker(it) }
                    redrawArea()
                }
            }

            5 -> activity.apply {
                arg as OnBackPressedCallback
                // With more than one back stack entry, the top entry is popped. Otherwise a
                // visible search container is hidden and popped. Otherwise the activity finishes.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStackImmediate()
                } else {
                    if (binding.searchFrg.visibility == View.VISIBLE) {
                        binding.searchFrg.visibility = View.GONE
                        supportFragmentManager.popBackStackImmediate()
                    } else {
                        finish()
                    }
                }
            }

            6 -> activity.apply {
                arg as View
                moveToCurrentLocation()
            }

            7 -> activity.apply {
                arg as View
                finish()
            }

            else -> activity.apply {
                arg as View
                binding.searchFrg.visibility = View.VISIBLE
                val searchFragment = SearchFragment()
                // Each call adds a new SearchFragment into the searchFrg container and puts it on
                // the back stack, so back (kind 5) can remove it.
                supportFragmentManager.beginTransaction()
                    .add(R.id.searchFrg, searchFragment)
                    .addToBackStack("")
                    .commit()
            }
        }
    }
}
