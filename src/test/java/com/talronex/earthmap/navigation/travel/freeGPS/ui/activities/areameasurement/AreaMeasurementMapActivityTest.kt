/*
 * Taps the corners of a square on the map and checks the area and perimeter texts, the corner
 * markers, and the closed polygon drawn in the "polygon-source" layer. Undo removes points one at
 * a time, and with fewer than three points no figure is shown. A larger square checks the switch
 * from metres to kilometres.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest

class AreaMeasurementMapActivityTest : AppTest() {
    /**
     * The corners are given as longitude/latitude degrees starting at the origin. With a side of
     * 0.001 degrees each side is about 111 m, so the perimeter of 444.78 m is four such sides.
     */
    private fun square(side: Double) = listOf(
        Point.fromLngLat(0.0, 0.0), Point.fromLngLat(side, 0.0), Point.fromLngLat(side, side), Point.fromLngLat(0.0, side)
    )

    @Test
    fun fourTapsShowAreaAndPerimeterAndUndoBelowThreeShowsNone() {
        allowEverything()
        val controller = Robolectric.buildActivity(AreaMeasurementMapActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        val map = binding.mapView.mapboxMap

        square(0.001).forEach { map.performClick(it) }
        assertEquals("Area: 12392.03 m²", binding.areaText.text.toString())
        assertEquals("Perimeter: 444.78 m", binding.perimeterText.text.toString())
        assertEquals(4, binding.mapView.annotations.annotationManagers.last().annotations.size)
        val polygon = map.styleDeprecated!!.sources["polygon-source"] as GeoJsonSource
        // Four taps produce a ring of 5 coordinates because a GeoJSON polygon ring repeats its
        // first point at the end to close itself.
        assertEquals(5, (polygon.data as Polygon).coordinates()[0].size)

        binding.undoButton.performClick()
        binding.undoButton.performClick()
        // After two undos only two points are left, which is below three, so both texts are
        // cleared while the two remaining markers stay.
        assertEquals("", binding.areaText.text.toString())
        assertEquals("", binding.perimeterText.text.toString())
        assertEquals(2, binding.mapView.annotations.annotationManagers.last().annotations.size)
        controller.destroy()
    }

    @Test
    fun largeAreasAreShownInSquareKilometresAndKilometres() {
        val controller = Robolectric.buildActivity(AreaMeasurementMapActivity::class.java).setup()
        val map = controller.get().binding.mapView.mapboxMap
        square(0.01).forEach { map.performClick(it) }
        // Each side is now 0.01 degrees, about 1.11 km, so the area of about 1.24 km² and the
        // perimeter of about 4.45 km are shown in kilometre units.
        assertEquals("Area: 1.24 km²", controller.get().binding.areaText.text.toString())
        assertEquals("Perimeter: 4.45 km", controller.get().binding.perimeterText.text.toString())
        controller.destroy()
    }
}
