/*
 * Passes route line results, whether error or success, to the activity's route line view so they
 * are drawn on the map's current style.
 */
package app.evbetix.callbacks

import com.mapbox.bindgen.Expected
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineError
import com.mapbox.navigation.ui.maps.route.line.model.RouteSetValue
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity

class RouteRenderConsumer(
    private val activity: VoiceMapNavigationActivity,
    private val kind: Int
) : MapboxNavigationConsumer<Expected<RouteLineError, RouteSetValue>> {
    override fun accept(value: Expected<RouteLineError, RouteSetValue>) {
        when (kind) {
            // Both kinds take the same path. When the style is null, the result is dropped and
            // nothing is drawn.
            0 -> activity.mapboxMap.styleDeprecated?.let { activity.routeLineView.renderRouteDrawData(it, value) }
            else -> activity.mapboxMap.styleDeprecated?.let { activity.routeLineView.renderRouteDrawData(it, value) }
        }
    }
}
