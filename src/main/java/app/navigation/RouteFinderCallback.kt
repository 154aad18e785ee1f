/*
 * Carries out one route-finder screen action, chosen by a fixed caseIndex, each time it is
 * invoked. Cases 0 to 4 react to GPS state, back presses, the show-location and close requests,
 * and a route request between the activity's start and end points. Any other index, such as 5 or a
 * negative one, opens the navigation screen. Route results are not handled here but go to
 * NavigationTaskDispatcher case 8.
 */
package app.navigation

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.dialogs.showConfirmAlert
import app.dispatch.NavigationTaskDispatcher
import com.mapbox.api.directions.v5.models.Bearing
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.navigation.base.extensions.applyDefaultNavigationOptions
import com.mapbox.navigation.base.extensions.applyLanguageAndVoiceUnitOptions
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity

// caseIndex selects which of the activity's actions this callback performs.
class RouteFinderCallback(
    private val activity: RouteFinderMapActivity, private val caseIndex: Int

) : Function1<Any?, Unit> {

    /**
     * The type of value depends on caseIndex. Case 0 needs a Boolean, and any other value, null
     * included, makes the cast throw.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val isGpsEnabled = value as Boolean
                // Only a disabled GPS prompts, and both buttons of the alert do nothing here.
                if (!isGpsEnabled) {
                    showConfirmAlert(
                        activity = activity,
                        positiveClick = { },
                        negativeClick = { })
                }
            }

            1 -> {
                // The cast only checks the type and throws if value is not a back-press callback.
                value as OnBackPressedCallback
                // With more than one fragment on the back stack, the top one is popped and the
                // activity stays open.
                if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    activity.supportFragmentManager.popBackStackImmediate()
                } else {
                    // With one entry or none, a visible search pane is hidden and popped first,
                    // and only a second back press finishes the activity.
                    if (activity.binding.searchFrg.visibility == View.VISIBLE) {
                        activity.binding.searchFrg.visibility = View.GONE
                        activity.supportFragmentManager.popBackStackImmediate()
                    } else {
                        activity.finish()
                    }
                }
            }

            2 -> {
                activity.showCurrentLocation()
            }

            3 -> {
                activity.finish()
            }

            4 -> {
                // The route runs from startPoint to endPoint. Only the origin gets a bearing: the
                // last known heading, or 0 when there is no location, with a 45-degree tolerance.
                // Only the origin gets a z-level; the destination's entries are null in both
                // lists.
                val optionsBuilder = RouteOptions.builder()
                val options = optionsBuilder
                    .applyDefaultNavigationOptions()
                    .applyLanguageAndVoiceUnitOptions(activity)
                    .profile("driving")
                    .coordinatesList(
                        listOf(
                            activity.startPoint, activity.endPoint
                        )
                    )
                    .bearingsList(
                        listOf(
                            Bearing.builder()
                                .angle(activity.lastLocation?.bearing ?: 0.0)
                                .degrees(45.0).build(), null
                        )
                    )
                    .layersList(
                        listOf(
                            activity.mapboxNavigation.zLevel, null
                        )
                    ).build()

                // Results go to dispatcher case 8.
                activity.mapboxNavigation.requestRoutes(
                    options, NavigationTaskDispatcher(activity, 8)
                )
            }

            else -> {
                // Reached for every caseIndex other than 0 to 4.
                activity.startActivity(
                    Intent(activity, NavigationMapActivity::class.java)
                )
            }
        }
    }
}
