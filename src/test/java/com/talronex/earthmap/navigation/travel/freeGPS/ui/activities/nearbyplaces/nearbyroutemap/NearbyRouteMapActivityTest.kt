/*
 * Starts the route screen with a place's name and coordinates after feeding a location fix. It
 * then checks the drawn route, the duration and distance labels, the map style toggle and the
 * hand-off to navigation. Views are reached under the binding's names as they stand: frameView is
 * cast to TextView and dividerView to MapView. The route is read back from the map style's layers
 * and its GeoJSON source.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap

import android.content.Intent
import android.widget.TextView
import androidx.core.view.isVisible
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class NearbyRouteMapActivityTest : AppTest() {
    @Test
    fun routeFromTheFixToThePlaceIsDrawnWithItsDurationAndDistance() {
        allowEverything()
        feedLocation(52.52, 13.405)
        val controller = Robolectric.buildActivity(NearbyRouteMapActivity::class.java, Intent(app, NearbyRouteMapActivity::class.java)
            .putExtra("localName", "Cafe").putExtra("latitude", 52.3915).putExtra("longitude", 13.067)).setup()
        val activity = controller.get()
        idle()

        with(activity.binding) {
            assertEquals("Cafe", titleText.text.toString())
            // The expected values are those for the fix at 52.52, 13.405 and the place at 52.3915,
            // 13.067.
            assertEquals("0 hr 32 min", (frameView as TextView).text.toString())
            assertEquals("26 km", dateText.text.toString())
            assertFalse(backButton.isVisible)
        }
        val style = (activity.binding.dividerView as MapView).mapboxMap.styleDeprecated!!
        assertTrue(style.layers.containsKey("mapbox-navigation-route-layer"))
        val line = ((style.sources["mapbox-navigation-route-source"] as GeoJsonSource).data as LineString).coordinates()
        // The line has just two points, from the fed fix to the place. It is compared as a flat
        // list of longitude, latitude pairs.
        assertEquals(listOf(13.405, 52.52, 13.067, 52.3915), line.flatMap { listOf(it.longitude(), it.latitude()) })

        // Each tap on minuteText flips the style. The first goes to satellite-streets and the
        // second goes back to streets.
        activity.binding.minuteText.performClick()
        assertEquals("mapbox://styles/mapbox/satellite-streets-v12", (activity.binding.dividerView as MapView).mapboxMap.styleDeprecated!!.styleURI)
        activity.binding.minuteText.performClick()
        assertEquals("mapbox://styles/mapbox/streets-v12", (activity.binding.dividerView as MapView).mapboxMap.styleDeprecated!!.styleURI)

        // clockView is what starts navigation to the place.
        activity.binding.clockView.performClick()
        assertEquals(NavigationMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Destroying the controller ends the activity and its map before the next test.
        controller.destroy()
    }
}
