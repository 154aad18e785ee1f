// Stand-in for the Mapbox Navigation SDK router and trip session (com.mapbox.navigation.core): a route is made of
// straight legs between the requested coordinates, measured along the great circle and driven at one fixed speed,
// with one step per leg (maneuver at the leg's start, one spoken announcement); progress is where a location
// projects onto that route.
package com.mapbox.navigation.core

import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.api.directions.v5.models.StepManeuver
import com.mapbox.api.directions.v5.models.VoiceInstructions
import com.mapbox.common.location.Location
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.trip.model.RouteProgress
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object StraightLineRouter {
    /** Every leg is driven at 50 km/h. */
    const val SPEED_METRES_PER_SECOND = 50 / 3.6
    private const val EARTH_RADIUS_METRES = 6_371_008.8
    private const val PRECISION = 6
    private val DIRECTIONS = listOf("north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest")
    private var routeCount = 0

    @JvmStatic
    fun route(options: RouteOptions): NavigationRoute {
        val points = options.coordinatesList()
        val imperial = options.voiceUnits() == DirectionsCriteria.IMPERIAL
        // Each leg is a single straight line with one step; Mapbox's router follows roads and
        // gives a step per maneuver.
        val legs = points.zipWithNext { from, to ->
            val distance = distance(from, to)
            val duration = distance / SPEED_METRES_PER_SECOND
            val announcement = "Head ${DIRECTIONS[((bearing(from, to) / 45).roundToInt()) % 8]} for ${spoken(distance, imperial)}."
            // At most one announcement per step, covering its whole distance; Mapbox gives several
            // per step as the maneuver nears.
            val voice = if (options.voiceInstructions() == true) listOf(VoiceInstructions(distance, announcement)) else null
            val steps = if (options.steps() == true) listOf(LegStep(distance, duration, StepManeuver(from), voice)) else emptyList()
            RouteLeg(distance, duration, steps)
        }
        val route = DirectionsRoute(legs.sumOf { it.distance() }, legs.sumOf { it.duration() }, PolylineUtils.encode(points, PRECISION), legs)
        return NavigationRoute(route, options, "straight-line-route-${++routeCount}")
    }

    @JvmStatic
    fun progress(route: NavigationRoute, location: Location): RouteProgress {
        val directions = route.directionsRoute
        val points = geometry(directions)
        val here = Point.fromLngLat(location.longitude, location.latitude)
        var nearest = Double.MAX_VALUE
        var traveled = 0.0
        var segmentStart = 0.0
        for (i in 0 until points.size - 1) {
            val (fraction, offset) = project(here, points[i], points[i + 1])
            val length = distance(points[i], points[i + 1])
            // The nearest segment wins however far away the location is, so progress never reports
            // going off route; Mapbox detects off-route locations and reroutes.
            if (offset < nearest) {
                nearest = offset
                traveled = segmentStart + fraction * length
            }
            segmentStart += length
        }
        val total = directions.distance()
        val fractionTraveled = if (total > 0) traveled / total else 1.0
        val (legIndex, legStart) = indexAt(directions.legs().map { it.distance() }, traveled)
        val (stepIndex, _) = indexAt(directions.legs()[legIndex].steps().map { it.distance() }, traveled - legStart)
        return RouteProgress(route, location, traveled, total - traveled, directions.duration() * (1 - fractionTraveled),
            fractionTraveled, legIndex, stepIndex)
    }

    /** The route's line, decoded from its polyline6 geometry. */
    @JvmStatic
    fun geometry(route: DirectionsRoute): List<Point> = LineString.fromPolyline(route.geometry(), PRECISION).coordinates()

    /** Great-circle (haversine) distance in metres. */
    @JvmStatic
    fun distance(a: Point, b: Point): Double {
        val dLat = Math.toRadians(b.latitude() - a.latitude())
        val dLon = Math.toRadians(b.longitude() - a.longitude())
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(a.latitude())) * cos(Math.toRadians(b.latitude())) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * EARTH_RADIUS_METRES * atan2(sqrt(h), sqrt(1 - h))
    }

    /** The point metres along the straight line from `from` towards `to`, at most `to`. */
    @JvmStatic
    fun towards(from: Point, to: Point, metres: Double): Point {
        val length = distance(from, to)
        val f = if (length > metres) metres / length else 1.0
        return Point.fromLngLat(from.longitude() + f * (to.longitude() - from.longitude()), from.latitude() + f * (to.latitude() - from.latitude()))
    }

    /** Initial great-circle bearing from a to b, 0..360 degrees. */
    private fun bearing(a: Point, b: Point): Double {
        val lat1 = Math.toRadians(a.latitude())
        val lat2 = Math.toRadians(b.latitude())
        val dLon = Math.toRadians(b.longitude() - a.longitude())
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }

    private fun spoken(metres: Double, imperial: Boolean): String = when {
        !imperial && metres < 1000 -> "${(metres / 10).roundToInt() * 10} meters"
        !imperial -> String.format(Locale.US, "%.1f kilometers", metres / 1000)
        metres < 160.9 -> "${(metres * 3.28084 / 10).roundToInt() * 10} feet"
        else -> String.format(Locale.US, "%.1f miles", metres / 1609.344)
    }

    /** Where p falls on segment a-b: the fraction along it, and p's distance from it (in degrees of latitude). */
    private fun project(p: Point, a: Point, b: Point): Pair<Double, Double> {
        val k = cos(Math.toRadians(p.latitude()))
        val ax = (a.longitude() - p.longitude()) * k
        val ay = a.latitude() - p.latitude()
        val dx = (b.longitude() - p.longitude()) * k - ax
        val dy = b.latitude() - p.latitude() - ay
        val squared = dx * dx + dy * dy
        val t = if (squared == 0.0) 0.0 else ((-ax * dx - ay * dy) / squared).coerceIn(0.0, 1.0)
        return t to hypot(ax + t * dx, ay + t * dy)
    }

    /** The index of the piece (of the given lengths, laid end to end) that contains offset, and where it starts. */
    private fun indexAt(lengths: List<Double>, offset: Double): Pair<Int, Double> {
        var start = 0.0
        lengths.forEachIndexed { i, length ->
            if (offset < start + length || i == lengths.lastIndex) return i to start
            start += length
        }
        return 0 to 0.0
    }
}
