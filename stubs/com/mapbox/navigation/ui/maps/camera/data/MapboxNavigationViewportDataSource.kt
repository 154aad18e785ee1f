// Stand-in for the Mapbox Navigation UI viewport data source (com.mapbox.navigation.ui.maps.camera.data): computes the
// following camera (at the location, heading up) and the overview camera (framing the route and the location).
package com.mapbox.navigation.ui.maps.camera.data

import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.core.StraightLineRouter
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.tan

class ViewportData(val cameraForFollowing: CameraOptions, val cameraForOverview: CameraOptions)

class MapboxNavigationViewportDataSource(private val mapboxMap: MapboxMap) {
    private var location: Location? = null
    private var routePoints: List<Point> = emptyList()
    private var viewportData = ViewportData(current(), current())

    fun onLocationChanged(location: Location) {
        this.location = location
    }

    fun onRouteChanged(route: NavigationRoute) {
        // Keeps the whole route, with no route-progress update to trim it, unlike the SDK class.
        routePoints = StraightLineRouter.geometry(route.directionsRoute)
    }

    fun clearRouteData() {
        routePoints = emptyList()
    }

    /** Recomputes both cameras from the last location and route given. */
    fun evaluate() {
        val here = location?.let { Point.fromLngLat(it.longitude, it.latitude) }
        val following = CameraOptions.Builder().center(here ?: routePoints.firstOrNull() ?: mapboxMap.cameraState.center)
            .bearing(location?.bearing ?: 0.0).zoom(FOLLOWING_ZOOM).pitch(FOLLOWING_PITCH).build()
        val framed = routePoints + listOfNotNull(here)
        // Only stores the cameras, while the SDK class also tells its update observers.
        viewportData = ViewportData(following, if (framed.isEmpty()) following else overview(framed))
    }

    fun getViewportData(): ViewportData = viewportData

    private fun current() = CameraOptions.Builder().center(mapboxMap.cameraState.center).zoom(mapboxMap.cameraState.zoom).build()

    /** North up, centred on the points' bounding box, at the largest zoom at which the box fits one 512 px tile. */
    private fun overview(points: List<Point>): CameraOptions {
        val west = points.minOf { it.longitude() }
        val east = points.maxOf { it.longitude() }
        val south = points.minOf { it.latitude() }
        val north = points.maxOf { it.latitude() }
        // The fit ignores the map's view size and padding, which the SDK class uses.
        val span = maxOf((east - west) / 360, abs(mercatorY(north) - mercatorY(south)), 1e-9)
        return CameraOptions.Builder().center(Point.fromLngLat((west + east) / 2, (south + north) / 2))
            .zoom(log2(1 / span).coerceIn(0.0, FOLLOWING_ZOOM)).bearing(0.0).pitch(0.0).build()
    }

    private fun mercatorY(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / (2 * PI)

    private companion object {
        const val FOLLOWING_ZOOM = 16.35
        const val FOLLOWING_PITCH = 45.0
    }
}
