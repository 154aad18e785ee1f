/*
 * Checks polygonArea and ringLength on a 0.001° square at the equator, where the expected values
 * follow from arc length on a sphere.
 */
package app.zenrotro

import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Test

class GeoMeasureTest {
    // A square of 0.001° a side on the equator: sides of R·0.001·π/180 metres.
    private val square = listOf(
        Point.fromLngLat(0.0, 0.0), Point.fromLngLat(0.001, 0.0),
        Point.fromLngLat(0.001, 0.001), Point.fromLngLat(0.0, 0.001)
    )

    @Test
    fun areaAndPerimeterOfAKnownSquare() {
        // The area uses a 6378137 m radius: each side is about 111.32 m, the area about 12,392 m²,
        // and the tolerance 0.01% of it.
        val areaSide = 6378137.0 * Math.toRadians(0.001)
        assertEquals(areaSide * areaSide, polygonArea(square), 0.01 * areaSide * areaSide / 100)
        // The perimeter uses a 6371008.8 m radius: four sides of about 111.195 m, close to 444.78
        // m, within 1 cm.
        assertEquals(4 * 6371008.8 * Math.toRadians(0.001), ringLength(square), 0.01)
        // the order the vertices are tapped in does not change the area
        assertEquals(polygonArea(square), polygonArea(square.reversed()), 1e-6)
    }

    @Test
    fun fewerThanThreePointsHaveNoArea() {
        assertEquals(0.0, polygonArea(square.take(2)), 0.0)
        assertEquals(0.0, polygonArea(emptyList()), 0.0)
    }
}
