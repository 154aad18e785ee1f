/*
 * Tests the route finder. Two places are registered in the name geocoder shadow and the fix is fed
 * at the first, so the start field resolves to that place's address. The destination is picked
 * through the search fragment, and Find then draws the route and opens navigation. A second test
 * checks that back first closes the search fragment and only a second back finishes the screen.
 * Background steps are awaited by polling with idle() and short sleeps.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchFragment
import com.mapbox.geojson.LineString
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class RouteFinderMapActivityTest : AppTest() {
    /**
     * Up to 100 rounds of idle() plus a 50 ms sleep, then a failure naming what was awaited.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle(); Thread.sleep(50) }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun destinationPickedInTheSearchIsRoutedFromTheFixAndNavigationStarts() {
        allowEverything()
        // The fix below matches this place exactly, so reverse lookup is expected to give its name
        // as the start address.
        ShadowNameGeocoder.addPlace("Alexanderplatz, Berlin", 52.52, 13.405)
        ShadowNameGeocoder.addPlace("Potsdam Hauptbahnhof, Potsdam", 52.3915, 13.067)
        feedLocation(52.52, 13.405)
        val controller = Robolectric.buildActivity(RouteFinderMapActivity::class.java).setup()
        val activity = controller.get()
        val b = activity.binding
        waitUntil("start address") { b.currentLocationText.text.toString() == "Alexanderplatz, Berlin" }
        // no destination yet: the code offers no route request (Find stays hidden)
        assertEquals(View.GONE, b.findRouteButton.visibility)

        // Tapping the destination field puts the SearchFragment into containerFragment.
        b.destinationText.performClick()
        idle()
        val search = activity.supportFragmentManager.findFragmentById(R.id.containerFragment) as SearchFragment
        repeat(5) { idle(); Thread.sleep(100) } // the search's first (empty) look-up settles before typing
        // Setting the text directly runs the search as typing would. On each poll the list is then
        // measured and laid out, so its single suggestion becomes a child view.
        search.requireView().findViewById<TextView>(R.id.et_search).text = "Potsdam"
        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_geocode_locations)
        waitUntil("suggestion") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount == 1
        }
        list.getChildAt(0).performClick()
        // Picking the suggestion fills the destination through the geocoder shadow, and only then
        // does Find become available.
        waitUntil("destination address") { b.destinationText.text.toString() == "Potsdam Hauptbahnhof, Potsdam" }
        idle()
        assertEquals(View.GONE, b.searchFrg.visibility)
        assertTrue(b.destinationText.isShown)
        assertEquals(View.VISIBLE, b.findRouteButton.visibility)

        b.findRouteButton.performClick()
        // These are the values for the 52.52, 13.405 to 52.3915, 13.067 pair, the same as on the
        // nearby route screen.
        assertEquals("0 hr 32 min", b.durationText.text.toString())
        assertEquals("26 km", b.distanceText.text.toString())
        val style = b.mapView.mapboxMap.styleDeprecated!!
        val line = ((style.sources["mapbox-navigation-route-source"] as GeoJsonSource).data as LineString).coordinates()
        assertEquals(listOf(13.405, 52.52, 13.067, 52.3915), line.flatMap { listOf(it.longitude(), it.latitude()) })

        // The navigation panel is shown only once a route is drawn, and its button starts the
        // navigation screen.
        assertEquals(View.VISIBLE, b.navigationPanel.visibility)
        b.startNavigationButton.performClick()
        assertEquals(NavigationMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.destroy()
    }

    @Test
    fun backClosesTheSearchFirstThenTheScreen() {
        allowEverything()
        val controller = Robolectric.buildActivity(RouteFinderMapActivity::class.java).setup()
        val activity = controller.get()
        activity.binding.destinationText.performClick()
        idle()
        // The first back removes the fragment from its container and hides the panel, but leaves
        // the screen open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, activity.binding.searchFrg.visibility)
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.containerFragment))
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
