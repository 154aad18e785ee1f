// Stand-in for the Mapbox Navigation UI maneuver arrow (com.mapbox.navigation.ui.maps.route.arrow.api): the API
// computes an arrow at the route's upcoming maneuver from route progress; the view stores it in the Style
// (GeoJSON source "mapbox-navigation-arrow-shaft-source", line layer "mapbox-navigation-arrow-shaft-layer").
package com.mapbox.navigation.ui.maps.route.arrow.api

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.geojson.LineString
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.core.StraightLineRouter
import com.mapbox.navigation.ui.maps.route.arrow.model.ClearArrowsValue
import com.mapbox.navigation.ui.maps.route.arrow.model.InvalidPointError
import com.mapbox.navigation.ui.maps.route.arrow.model.RouteArrowOptions
import com.mapbox.navigation.ui.maps.route.arrow.model.UpdateManeuverArrowValue

class MapboxRouteArrowApi {
    /** An arrow 30 m each side of the maneuver of the step after the current one; an error when there is none. */
    fun addUpcomingManeuverArrow(routeProgress: RouteProgress): Expected<InvalidPointError, UpdateManeuverArrowValue> {
        val route = routeProgress.navigationRoute.directionsRoute
        val current = route.legs().take(routeProgress.currentLegIndex).sumOf { it.steps().size } + routeProgress.currentStepIndex
        val maneuver = route.legs().flatMap { it.steps() }.getOrNull(current + 1)?.maneuver()?.location()
            ?: return ExpectedFactory.createError(InvalidPointError("No upcoming maneuver after step $current"))
        val points = StraightLineRouter.geometry(route)
        val at = points.indices.minBy { StraightLineRouter.distance(points[it], maneuver) }
        if (at == 0 || at == points.lastIndex) {
            return ExpectedFactory.createError(InvalidPointError("The upcoming maneuver is at an end of the route"))
        }
        val shaft = listOf(StraightLineRouter.towards(points[at], points[at - 1], ARROW_HALF_LENGTH), points[at],
            StraightLineRouter.towards(points[at], points[at + 1], ARROW_HALF_LENGTH))
        return ExpectedFactory.createValue(UpdateManeuverArrowValue(LineString.fromLngLats(shaft)))
    }

    /**
     * Keeps no arrows, unlike the SDK API, which can also add, hide and remove other arrows.
     */
    fun clearArrows(): ClearArrowsValue = ClearArrowsValue()

    private companion object {
        const val ARROW_HALF_LENGTH = 30.0
    }
}

class MapboxRouteArrowView(private val options: RouteArrowOptions) {
    fun renderManeuverUpdate(style: Style, expectedValue: Expected<InvalidPointError, UpdateManeuverArrowValue>) {
        val value = expectedValue.value ?: return
        shaftSource(style).geometry(value.arrowShaft)
    }

    fun render(style: Style, clearArrowsValue: ClearArrowsValue) {
        shaftSource(style).geometry(LineString.fromLngLats(emptyList()))
    }

    private fun shaftSource(style: Style): GeoJsonSource {
        if (style.getSourceAs<GeoJsonSource>(SOURCE_ID) == null) style.addSource(geoJsonSource(SOURCE_ID) {})
        if (style.getLayer(LAYER_ID) == null) {
            // Only a shaft line is drawn, while the SDK view also adds arrow-head and casing
            // layers.
            style.addLayer(lineLayer(LAYER_ID, SOURCE_ID) { it.lineColor(options.arrowColor).lineWidth(options.arrowWidth) })
        }
        return style.getSourceAs<GeoJsonSource>(SOURCE_ID)!!
    }

    companion object {
        const val SOURCE_ID = "mapbox-navigation-arrow-shaft-source"
        const val LAYER_ID = "mapbox-navigation-arrow-shaft-layer"
    }
}
