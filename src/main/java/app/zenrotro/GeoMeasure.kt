/*
 * Measures a drawn shape in metres. Both functions wrap indices with %, so the last point joins
 * back to the first. ringLength is 0 for an empty list or a single point.
 */
package app.zenrotro

import com.mapbox.geojson.Point
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Area in square metres of the polygon whose vertices are [points] (closed automatically), on a
 * sphere of the WGS84 equatorial radius; 0 for fewer than three points.
 */
fun polygonArea(points: List<Point>): Double {
    if (points.size < 3) return 0.0
    var total = 0.0
    for (i in points.indices) {
        val lower = points[i]
        // The term for vertex i uses the longitudes of its two neighbours and the latitude of the
        // middle point. % wraps i+1 and i+2, so the last two terms reuse the first points.
        val middle = points[(i + 1) % points.size]
        val upper = points[(i + 2) % points.size]
        total += (Math.toRadians(upper.longitude()) - Math.toRadians(lower.longitude())) * sin(Math.toRadians(middle.latitude()))
    }
    // abs makes the result independent of winding order: the same triangle traced clockwise or
    // anticlockwise gives the same area.
    return abs(total * 6378137.0 * 6378137.0 / 2)
}

/** Length in metres around the closed ring through [points] (great-circle legs, mean earth radius). */
fun ringLength(points: List<Point>): Double =
    points.indices.sumOf { distance(points[it], points[(it + 1) % points.size]) }

private fun distance(from: Point, to: Point): Double {
    val dLat = Math.toRadians(to.latitude() - from.latitude())
    val dLon = Math.toRadians(to.longitude() - from.longitude())
    val a = sin(dLat / 2) * sin(dLat / 2) +
        cos(Math.toRadians(from.latitude())) * cos(Math.toRadians(to.latitude())) * sin(dLon / 2) * sin(dLon / 2)
    // asin(sqrt(a)) is half the central angle. For antipodal points a is 1, so the result is π ×
    // 6371008.8, about 20015 km.
    return 2 * 6371008.8 * asin(sqrt(a))
}
