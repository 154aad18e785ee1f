/*
 * Base class for the map screens that drive turn-by-turn navigation. It holds the Mapbox
 * navigation instance, the map, the viewport source and the route line and arrow APIs with their
 * views, so subclasses only wire the map. Navigation is obtained through requireMapboxNavigation,
 * whose onInitialize runs initNavigation to configure MapboxNavigationApp, while
 * NavigationLifecycleObserver attaches the observers during the resumed state. The route views are
 * built lazily by RouteViewInitializer (kind 0 for the line, 1 for the arrows), because they take
 * the activity as a Context. The two observer objects are created once per activity, so the
 * instance that is registered is the same one that is removed.
 */
package app.navigation

import androidx.appcompat.app.AppCompatActivity
import app.modules.ModuleFactory
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.RouteAlternativesOptions
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.lifecycle.requireMapboxNavigation
import com.mapbox.navigation.ui.maps.camera.data.MapboxNavigationViewportDataSource
import com.mapbox.navigation.ui.maps.location.NavigationLocationProvider
import com.mapbox.navigation.ui.maps.route.arrow.api.MapboxRouteArrowApi
import com.mapbox.navigation.ui.maps.route.arrow.api.MapboxRouteArrowView
import com.mapbox.navigation.ui.maps.route.line.api.MapboxRouteLineApi
import com.mapbox.navigation.ui.maps.route.line.api.MapboxRouteLineView
import kotlin.time.Duration.Companion.seconds

abstract class BaseNavigationMapActivity :
    AppCompatActivity() {

    /**
     * Must be assigned before route progress arrives, since RouteProgressDispatcher reads its
     * style.
     */
    lateinit var mapboxMap: MapboxMap
    /**
     * initNavigation runs as this delegate's initializer; the lifecycle observer attaches location
     * and progress observers while resumed.
     */
    val mapboxNavigation by
    requireMapboxNavigation(
        onResumedObserver = NavigationLifecycleObserver(this),
        onInitialize = this::initNavigation
    )

    /**
     * Must be assigned before raw locations arrive, since LocationUpdateObserver calls it
     * directly.
     */
    lateinit var viewportDataSource: MapboxNavigationViewportDataSource

    /**
     * Both endpoints start at longitude 0, latitude 0 until they are assigned. Point.fromLngLat
     * takes longitude first.
     */
    var startPoint: Point = Point.fromLngLat(0.0, 0.0)
    var endPoint: Point = Point.fromLngLat(0.0, 0.0)
    /**
     * Created eagerly with the activity; a single instance serves the whole screen's lifetime.
     */
    val locationProvider = NavigationLocationProvider()

    /**
     * Null until the first matched location arrives.
     */
    var lastLocation: Location? = null

    /**
     * Built once with the activity so the same instance is registered and later unregistered.
     */
    val locationObserver = LocationUpdateObserver(this)
    // For displaying the route line, you need a RouteLineApi instance.
// The RouteLineApi is responsible for calculating the geometry data which can be used
// to visualize the route line on the map, and a RouteLineView instance.
// The RouteLineView is responsible for rendering the route line and its visual components
// on the map, such as traffic featured route lines, the vanishing point, and route line
// casing.
    val routeLineApi: MapboxRouteLineApi by lazy { ModuleFactory(17)() as MapboxRouteLineApi }
    /**
     * The lazy defers construction until first read, when the activity is usable as a Context for
     * MapboxRouteLineViewOptions.
     */
    val routeLineView: MapboxRouteLineView by lazy(RouteViewInitializer(this, 0))
    // For displaying the route arrows, you need a RouteArrowApi instance.
// The RouteArrowApi is responsible for calculating the arrow geometries,
// and a RouteArrowView instance.
// The RouteArrowView is responsible for rendering the arrow layer.
    val routeArrowApi = MapboxRouteArrowApi()
    /**
     * Kept as a Lazy, not a delegate, so callers read it through value, as RouteProgressDispatcher
     * does.
     */
    val routeArrowView: Lazy<MapboxRouteArrowView> =
        lazy(
            RouteViewInitializer(this, 1)
        )

    /**
     * Fetches the current [com.mapbox.maps.Style] and updates the route line and route arrows accordingly.
     */
    val routeProgressObserver = RouteProgressDispatcher(this, 0)

    /**
     * Route alternatives are re-checked every 30 seconds; 30.seconds.inWholeMilliseconds gives
     * 30000.
     */
    private fun initNavigation() {
        // MapboxNavigationApp.setup receives the options built with this activity as Context; the
        // alternatives interval is the only option changed from the builder's defaults.
        MapboxNavigationApp.setup(
            NavigationOptions.Builder(this)
                .routeAlternativesOptions(
                    RouteAlternativesOptions.Builder()
                        .intervalMillis(30.seconds.inWholeMilliseconds)
                        .build()
                )
                .build()
        )
    }

}
