/*
 * Handles each route progress update according to kind. For kind 0 the target is the map activity:
 * the route line is updated with the progress and the upcoming maneuver arrow is computed and
 * drawn on the current style. Other kinds only cast the target.
 */
package app.navigation

import com.mapbox.bindgen.Expected
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.core.replay.route.ReplayRouteSession
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import com.mapbox.navigation.ui.maps.route.arrow.model.InvalidPointError
import com.mapbox.navigation.ui.maps.route.arrow.model.UpdateManeuverArrowValue
import com.mapbox.navigation.voice.api.VoiceInstructionsPrefetcher

class RouteProgressDispatcher(val target: Any, val kind: Int
): RouteProgressObserver {
    override fun onRouteProgressChanged(routeProgress: RouteProgress) {


        when(kind) {
            0 -> {
                val activity = target as BaseNavigationMapActivity
                // The route line update is handed to a RouteRenderConsumer built with kind 1.
                activity.routeLineApi.updateWithRouteProgress(routeProgress, RouteRenderConsumer(activity, 1))

                val result: Expected<InvalidPointError, UpdateManeuverArrowValue> =
                    activity.routeArrowApi.addUpcomingManeuverArrow(routeProgress)

                // The arrow is drawn only when the map has a style; otherwise this progress
                // update's arrow result is discarded.
                activity.mapboxMap.getStyleDeprecated()?.let { activity.routeArrowView.value.renderManeuverUpdate(it, result) }
            }

            1 -> {
                // A target of the wrong type throws ClassCastException; otherwise this kind leaves
                // the progress unused.
                target as ReplayRouteSession
                Unit
            }

            else -> {
                target as VoiceInstructionsPrefetcher
                Unit
            }
        }


    }

}
