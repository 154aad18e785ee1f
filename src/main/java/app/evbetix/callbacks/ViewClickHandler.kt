/*
 * Maps callbacks from the voice navigation screen to actions: prompting about GPS, recentering,
 * closing, requesting a driving route, opening the navigation screen or starting speech input.
 */
package app.evbetix.callbacks

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import app.dialogs.showConfirmAlert
import app.dialogs.showToast
import app.dispatch.NavigationTaskDispatcher
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.Bearing
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.navigation.base.extensions.applyDefaultNavigationOptions
import com.mapbox.navigation.base.extensions.applyLanguageAndVoiceUnitOptions
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity
import java.util.Locale

/**
 * One handler serves several views, chosen by kind. Kind 0 takes the GPS on/off state as Boolean.
 * Every other kind casts its value to View, so any other type fails the cast.
 */
class ViewClickHandler(
    private val activity: VoiceMapNavigationActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isGpsEnabled = value as Boolean
                if (!isGpsEnabled) {
                    // Both callbacks passed are empty lambdas, so this class does nothing on
                    // either choice. When GPS is on, nothing happens at all.
                    showConfirmAlert(activity, {}, {})
                }
            }
            1 -> {
                value as View
                activity.updateCurrentLocation()
            }
            2 -> {
                value as View
                activity.finish()
            }
            3 -> {
                value as View
                // Requests a driving route from startPoint to endPoint. In the bearing and layer
                // lists, index 0 pairs with the origin and null pairs with the destination, so
                // only the origin is constrained. Its heading comes from the last location, or 0.0
                // when there is none, with a 45-degree tolerance. Results go to
                // NavigationTaskDispatcher kind 14.
                activity.mapboxNavigation.requestRoutes(
                    RouteOptions.builder().applyDefaultNavigationOptions()
                        .applyLanguageAndVoiceUnitOptions(activity)
                        .profile(DirectionsCriteria.PROFILE_DRIVING)
                        .coordinatesList(listOf(activity.startPoint, activity.endPoint))
                        .bearingsList(listOf(Bearing.builder()
                            .angle(activity.lastLocation?.bearing?.toDouble() ?: 0.0)
                            .degrees(45.0)
                            .build(), null))
                        .layersList(listOf(activity.mapboxNavigation?.getZLevel(), null))
                        .build(),
                    NavigationTaskDispatcher(activity, 14)
                )
            }
            4 -> {
                value as View
                activity.startActivity(Intent(activity, NavigationMapActivity::class.java))
            }
            else -> {
                value as View
                // Asks for free-form recognition in the device's default locale tag, e.g. en-US,
                // with a spoken prompt. The result comes back through activityLauncher.
                val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                speechIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                speechIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    Locale.getDefault().toLanguageTag()
                )
                speechIntent.putExtra(
                    RecognizerIntent.EXTRA_PROMPT,
                    "Please speak something..."
                )
                try {
                    // A launch failure, such as no speech recognizer being available, shows as a
                    // toast instead of crashing. A null message shows as the text null.
                    activity.activityLauncher.launch(speechIntent)
                } catch (e: Exception) {
                    showToast(activity, e.message.toString())
                }
            }
        }
    }
}
