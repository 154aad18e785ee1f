/*
 * Reacts to route changes from the navigation session by redrawing or clearing route lines and
 * updating the camera viewport on one of four map activities, chosen by mode. A non-empty route
 * list goes to the route line API with a render consumer, and the first route feeds the viewport
 * data source. An empty list clears the route line and arrows when a style is loaded, then clears
 * the viewport's route data. Each drawing branch ends with evaluate, so the viewport reflects the
 * change.
 */
package app.navigation

import app.evbetix.callbacks.RouteRenderConsumer as EvbeTixRouteRenderConsumer
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.directions.session.RoutesObserver
import com.mapbox.navigation.core.directions.session.RoutesUpdatedResult
import com.mapbox.navigation.core.replay.route.ReplayRouteSession
import com.mapbox.navigation.ui.maps.route.arrow.api.MapboxRouteArrowView
import com.mapbox.navigation.voice.api.VoiceInstructionsPrefetcher
import com.mapbox.navigation.voice.internal.MapboxVoiceInstructions
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity

/**
 * The type of target depends on mode, and the cast in each branch throws ClassCastException on a
 * mismatch. Modes 0, 1, 2 and any value outside 0 to 6 expect activities.
 */
class RouteUpdateListener(private val target:Any,private val mode: Int): RoutesObserver {

    override fun onRoutesChanged(result: RoutesUpdatedResult) {
        when (mode){
            0->{ val activity = target as NavigationMapActivity
                // navigationRoutes lists the primary route first, which is why routes.first()
                // drives the viewport.
                val routes = result.navigationRoutes
                if (routes.isNotEmpty()) {
                    // RouteRenderConsumer mode 0 draws the routes as RouteSetValue onto the map
                    // style.
                    activity.routeLineApi.setNavigationRoutes(routes,
                        RouteRenderConsumer(activity, 0))
                    activity.viewportDataSource.onRouteChanged(routes.first())
                    // The viewport data source recomputes only on evaluate, so evaluate follows
                    // every update.
                    activity.viewportDataSource.evaluate()
                } else {
                    // With no loaded style, the line and arrows stay as drawn, but the viewport
                    // data is still cleared below.
                    activity.mapboxMap.styleDeprecated?.let { style ->
                        activity.routeLineApi.clearRouteLine(
                            RouteClearConsumer(activity, style, 0)
                        )
                        (activity.routeArrowView.value as MapboxRouteArrowView).render(
                            style, activity.routeArrowApi.clearArrows()
                        )
                    }
                    // Runs even without a style, so the camera stops framing a route that is gone.
                    activity.viewportDataSource.clearRouteData()
                    activity.viewportDataSource.evaluate()
                }
            }
            1->{
                val activity = target as NearbyRouteMapActivity
                val routes = result.navigationRoutes
                if (routes.isNotEmpty()) {
                    // This nearby branch uses RouteDrawConsumer with mode 1, while the route
                    // finder branch below uses mode 0.
                    activity.routeLineApi.setNavigationRoutes(routes,
                        RouteDrawConsumer(activity, 1))
                    activity.viewportDataSource.onRouteChanged(routes.first())
                    activity.viewportDataSource.evaluate()
                } else {
                    // Clears through RouteClearConsumer mode 1, its NearbyRouteMapActivity branch.
                    activity.mapboxMap.styleDeprecated?.let { style ->
                        activity.routeLineApi.clearRouteLine(
                            RouteClearConsumer(activity, style, 1)
                        )
                        (activity.routeArrowView.value as MapboxRouteArrowView).render(
                            style, activity.routeArrowApi.clearArrows()
                        )
                    }
                    activity.viewportDataSource.clearRouteData()
                    activity.viewportDataSource.evaluate()
                }
            }
            2->{
                val activity = target as RouteFinderMapActivity
                val routes = result.navigationRoutes
                if (routes.isNotEmpty()) {
                    activity.routeLineApi.setNavigationRoutes(routes,
                        RouteDrawConsumer(activity, 0))
                    activity.viewportDataSource.onRouteChanged(routes.first())
                    activity.viewportDataSource.evaluate()
                } else {
                    activity.mapboxMap.styleDeprecated?.let { style ->
                        activity.routeLineApi.clearRouteLine(
                            RouteClearConsumer(activity, style, 2)
                        )
                        (activity.routeArrowView.value as MapboxRouteArrowView).render(
                            style, activity.routeArrowApi.clearArrows()
                        )
                    }
                    activity.viewportDataSource.clearRouteData()
                    activity.viewportDataSource.evaluate()
                }
            }
            // Modes 3 to 6 only cast target; this class does no rendering for them.
            3->{
                // The cast throws if target is not a MapboxNavigation; otherwise the result is
                // ignored.
                target as MapboxNavigation
                Unit
            }
            4->{
                target as ReplayRouteSession
                Unit
            }
            5->{
                target as VoiceInstructionsPrefetcher
                Unit
            }
            6->{
                target as MapboxVoiceInstructions
                Unit
            }
            else->{
                // Reached for mode 7 and above and for negative modes.
                val activity = target as VoiceMapNavigationActivity
                val routes = result.navigationRoutes
                if (routes.isNotEmpty()) {
                    activity.routeLineApi.setNavigationRoutes(routes,
                        EvbeTixRouteRenderConsumer(activity, 1))
                    activity.viewportDataSource.onRouteChanged(routes.first())
                    activity.viewportDataSource.evaluate()
                } else {
                    // Clears with RouteClearConsumer mode 3, which falls into its
                    // VoiceMapNavigationActivity branch.
                    activity.mapboxMap.styleDeprecated?.let { style ->
                        activity.routeLineApi.clearRouteLine(
                            RouteClearConsumer(activity, style, 3)
                        )
                        (activity.routeArrowView.value as MapboxRouteArrowView).render(
                            style, activity.routeArrowApi.clearArrows()
                        )
                    }
                    activity.viewportDataSource.clearRouteData()
                    activity.viewportDataSource.evaluate()
                }
            }
        }
    }}
