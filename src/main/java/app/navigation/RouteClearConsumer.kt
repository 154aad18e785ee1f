/*
 * Renders a route-line clear result onto the given style, through the routeLineView of whichever
 * activity the mode names.
 */
package app.navigation

import com.mapbox.bindgen.Expected
import com.mapbox.maps.Style
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineClearValue
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineError
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity

/**
 * The mode picks the activity class: 0 is NavigationMapActivity, 1 is NearbyRouteMapActivity, 2 is
 * RouteFinderMapActivity and any other value is VoiceMapNavigationActivity. A mismatch throws
 * ClassCastException at accept.
 */
class RouteClearConsumer<T>(private val activity:BaseNavigationMapActivity,
    private val style: Style,
    private val mode: Int): MapboxNavigationConsumer<T> {
    /**
     * t is cast unchecked to Expected<RouteLineError, RouteLineClearValue>, so only results from
     * clearRouteLine belong here. The style comes from the constructor, not from the map.
     */
    override fun accept(t: T) {
        when(mode){
            0->{
                val activity = activity as NavigationMapActivity
                activity.routeLineView.renderClearRouteLineValue(style, t as Expected<RouteLineError, RouteLineClearValue>)
            }
            1->{
                val activity = activity as NearbyRouteMapActivity
                activity.routeLineView.renderClearRouteLineValue(style, t as Expected<RouteLineError, RouteLineClearValue>)
            }
            2->{
                val activity = activity as RouteFinderMapActivity
                activity.routeLineView.renderClearRouteLineValue(style, t as Expected<RouteLineError, RouteLineClearValue>)
            }
            else->{
                val activity = activity as VoiceMapNavigationActivity
                activity.routeLineView.renderClearRouteLineValue(style, t as Expected<RouteLineError, RouteLineClearValue>)
            }
        }
    }
}
