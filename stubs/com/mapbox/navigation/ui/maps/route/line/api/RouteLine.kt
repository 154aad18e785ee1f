// Stand-in for the Mapbox Navigation UI route line (com.mapbox.navigation.ui.maps.route.line.api): the API computes
// the line of the primary route and the vanishing point from route progress; the view stores them in the Style
// (GeoJSON source "mapbox-navigation-route-source", line layer "mapbox-navigation-route-layer" with "line-trim-offset").
package com.mapbox.navigation.ui.maps.route.line.api

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.geojson.LineString
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.core.StraightLineRouter
import com.mapbox.navigation.ui.base.util.MapboxNavigationConsumer
import com.mapbox.navigation.ui.maps.route.line.model.MapboxRouteLineApiOptions
import com.mapbox.navigation.ui.maps.route.line.model.MapboxRouteLineViewOptions
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineClearValue
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineError
import com.mapbox.navigation.ui.maps.route.line.model.RouteLineUpdateValue
import com.mapbox.navigation.ui.maps.route.line.model.RouteSetValue

class MapboxRouteLineApi(private val options: MapboxRouteLineApiOptions) {
    private var primaryRoute: NavigationRoute? = null

    /** The first route is the primary one; only it is drawn. */
    fun setNavigationRoutes(newRoutes: List<NavigationRoute>, consumer: MapboxNavigationConsumer<Expected<RouteLineError, RouteSetValue>>) {
        // Other routes are dropped and no waypoint icons are made, unlike the SDK API, which draws
        // alternatives too.
        primaryRoute = newRoutes.firstOrNull()
        val line = primaryRoute?.let { LineString.fromLngLats(StraightLineRouter.geometry(it.directionsRoute)) }
        consumer.accept(ExpectedFactory.createValue(RouteSetValue(line)))
    }

    fun updateWithRouteProgress(routeProgress: RouteProgress, consumer: MapboxNavigationConsumer<Expected<RouteLineError, RouteLineUpdateValue>>) {
        consumer.accept(
            if (routeProgress.navigationRoute.id != primaryRoute?.id) {
                ExpectedFactory.createError(RouteLineError("The progress is for route ${routeProgress.navigationRoute.id}, not the primary route"))
            } else {
                ExpectedFactory.createValue(RouteLineUpdateValue(if (options.vanishingRouteLineEnabled) routeProgress.fractionTraveled else 0.0))
            }
        )
    }

    fun clearRouteLine(consumer: MapboxNavigationConsumer<Expected<RouteLineError, RouteLineClearValue>>) {
        primaryRoute = null
        consumer.accept(ExpectedFactory.createValue(RouteLineClearValue()))
    }
}

class MapboxRouteLineView(private val options: MapboxRouteLineViewOptions) {
    fun initializeLayers(style: Style) {
        if (style.getSourceAs<GeoJsonSource>(SOURCE_ID) == null) style.addSource(geoJsonSource(SOURCE_ID) {})
        if (style.getLayer(LAYER_ID) == null) {
            // One line layer, unlike the SDK view's casing, traffic and alternative-route layers.
            style.addLayer(lineLayer(LAYER_ID, SOURCE_ID) { it.lineColor(options.routeLineColor).lineWidth(options.routeLineWidth) })
        }
    }

    fun renderRouteDrawData(style: Style, routeDrawData: Expected<RouteLineError, RouteSetValue>) {
        val value = routeDrawData.value ?: return
        initializeLayers(style)
        style.getSourceAs<GeoJsonSource>(SOURCE_ID)!!.geometry(value.primaryRouteLine ?: LineString.fromLngLats(emptyList()))
        trim(style, 0.0)
    }

    fun renderRouteLineUpdate(style: Style, update: Expected<RouteLineError, RouteLineUpdateValue>) {
        val value = update.value ?: return
        initializeLayers(style)
        trim(style, value.vanishingPointOffset)
    }

    fun renderClearRouteLineValue(style: Style, clearRouteLineValue: Expected<RouteLineError, RouteLineClearValue>) {
        if (!clearRouteLineValue.isValue) return
        initializeLayers(style)
        style.getSourceAs<GeoJsonSource>(SOURCE_ID)!!.geometry(LineString.fromLngLats(emptyList()))
        trim(style, 0.0)
    }

    private fun trim(style: Style, offset: Double) {
        style.getLayer(LAYER_ID)!!.setProperty(PropertyValue("line-trim-offset", listOf(0.0, offset)))
    }

    companion object {
        const val SOURCE_ID = "mapbox-navigation-route-source"
        const val LAYER_ID = "mapbox-navigation-route-layer"
    }
}
