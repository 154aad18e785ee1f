/*
 * Checks turn-by-turn navigation reached the way a user reaches it. A fix in Berlin Mitte is fed,
 * the nearby-route screen is built for a destination, "Start navigation" is tapped, and
 * NavigationMapActivity is built from the intent that tap started. Every controller is recorded in
 * screens and torn down in reverse in closeScreens, which also clears RouteHolder.currentRoutes so
 * one route does not carry into the next. Progress is read from the route layer's
 * line-trim-offset, and the step list from the sheet the steps button opens.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.common.RouteHolder
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.camera
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import testsupport.AppTest

/** Turn-by-turn view of the route the previous screen (here the route to a nearby place) found. */
class NavigationMapActivityTest : AppTest() {
    /**
     * Every controller the tests build goes in this list, so closeScreens can tear each one down
     * even when an assertion fails partway through.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // The list is walked in reverse, so the navigation screen is destroyed before the route
        // screen that started it.
        screens.reversed().forEach {
            // Only screens still resumed are paused and stopped first. The route screen was
            // already stopped in navigateTo, so it goes straight to destroy.
            if ((it.get() as ComponentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) it.pause().stop()
            it.destroy()
        }
        screens.clear()
        // The route is shared between screens through RouteHolder, so it is cleared here to let
        // the next navigateTo start without it.
        RouteHolder.currentRoutes = null
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        // Checks up to 100 times, 50 ms apart, which is about five seconds, then fails with the
        // label that was passed in.
        repeat(100) { if (check()) return; idle(); Thread.sleep(50) }
        throw AssertionError("timed out waiting for $what")
    }

    /** From the fix at Berlin Mitte, routes to (lat, lon) on the route screen, then taps "Start navigation". */
    private fun navigateTo(latitude: Double, longitude: Double): NavigationMapActivity {
        allowEverything()
        feedLocation(52.52, 13.405)
        val routeScreen = Robolectric.buildActivity(NearbyRouteMapActivity::class.java, Intent(app, NearbyRouteMapActivity::class.java)
            .putExtra("localName", "Place").putExtra("latitude", latitude).putExtra("longitude", longitude)).setup().also { screens += it }
        idle()
        routeScreen.get().binding.clockView.performClick()
        // The route screen is paused and stopped, as it would be once the navigation screen covers
        // it.
        routeScreen.pause().stop()
        val navigation = Robolectric.buildActivity(NavigationMapActivity::class.java, shadowOf(routeScreen.get()).nextStartedActivity)
            .setup().also { screens += it }.get()
        // The action button's text becomes non-empty when the route's duration is shown, and that
        // marks the route's arrival.
        waitUntil("route") { (navigation.binding.actionButton as TextView).text.isNotEmpty() }
        return navigation
    }

    /** The rows (announcement, distance) of the step sheet the steps button opens. */
    private fun stepRows(activity: NavigationMapActivity): List<Pair<String, String>> {
        (activity.binding.actionButton as View).performClick()
        // A depth-first search returns the first RecyclerView found anywhere under the dialog's
        // decor view.
        fun find(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val list = find(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The dialog's list is not laid out in this environment, so it is measured and laid out at
        // 1080 x 1920 to create its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.announcement).text.toString() to it.findViewById<TextView>(R.id.distance).text.toString() }
    }

    /**
     * Element 1 of the line-trim-offset list is read as the share of the route already travelled,
     * from 0 at the start to 1 at the end.
     */
    private fun trimOffset(activity: NavigationMapActivity) =
        ((activity.binding.mapView as MapView).mapboxMap.styleDeprecated!!.layers["mapbox-navigation-route-layer"]!!
            .properties["line-trim-offset"] as List<*>)[1] as Double

    @Test
    fun routeFromThePreviousScreenShowsItsStepsAndProgressFollowsTheFixes() {
        val activity = navigateTo(52.3915, 13.067)
        // spoken 4 s after the route arrives, from the fix the device already had; by 8 s the camera's
        // recentre on that fix (at 3 s) has also stopped following (4 s later)
        idle(8)
        assertEquals("Head southwest for 16.8 miles.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        assertEquals("32 min", (activity.binding.actionButton as TextView).text.toString())
        // The title shows kilometres with three decimals, while the step row rounds the same
        // distance to "27.0 km".
        assertEquals("26.994 Km", activity.binding.titleView.text.toString())
        assertEquals(listOf("Head southwest for 16.8 miles." to "27.0 km"), stepRows(activity))
        // Before any new fix arrives nothing is trimmed, so the offset is 0.
        assertEquals(0.0, trimOffset(activity), 1e-9)

        feedLocation(52.4558, 13.236) // about half way
        idle()
        val halfWay = trimOffset(activity)
        val map = (activity.binding.mapView as MapView).mapboxMap
        // While following, the camera sits on the fix at zoom 16 with a pitch of 30.
        assertEquals(listOf(13.236, 52.4558, 16.0, 30.0), with(map.cameraState) { listOf(center.longitude(), center.latitude(), zoom, pitch) })
        // zoomed out of the follow band: the recentre button shows, and brings the camera back
        (activity.binding.mapView as MapView).camera.easeTo(CameraOptions.Builder().zoom(12.0).build())
        assertTrue(activity.binding.closeButton.isShown)
        activity.binding.closeButton.performClick()
        assertEquals(listOf(13.236, 52.4558, 16.0), with(map.cameraState) { listOf(center.longitude(), center.latitude(), zoom) })
        assertEquals(View.GONE, activity.binding.closeButton.visibility)
        // A fix about half way along gives a trim offset between 0.4 and 0.6, and the failure
        // message shows the actual value.
        assertTrue("$halfWay", halfWay in 0.4..0.6)
        feedLocation(52.3930, 13.071) // nearly there
        idle()
        // A fix near the destination pushes the trimmed share above 0.95.
        assertTrue(trimOffset(activity) > 0.95)
    }

    @Test
    fun shortAndLongRoutesUseSecondsAndMetresOrHoursAndKilometres() {
        val short = navigateTo(52.523, 13.405)
        // A route of a few hundred metres shows its duration in seconds and its distance in whole
        // metres.
        assertEquals("24 Sec", (short.binding.actionButton as TextView).text.toString())
        assertEquals("334 meter", short.binding.titleView.text.toString())
        assertEquals("334 m", stepRows(short)[0].second)
        // a step without voice instructions, bound to the row the first step used, leaves it blank
        val steps = short.stepsSheet!!
        // This appends a copy of the first step with an empty voice-instruction list.
        steps.steps += steps.steps[0].let { LegStep(it.distance(), it.duration(), it.maneuver(), emptyList()) }
        // One row holder is bound to step 0 and then to step 1, so the check shows that step 1
        // clears the text step 0 left behind.
        val row = steps.onCreateViewHolder(FrameLayout(short), 0)
        steps.onBindViewHolder(row, 0)
        steps.onBindViewHolder(row, 1)
        assertEquals(listOf("", ""), listOf(R.id.announcement, R.id.distance).map { row.itemView.findViewById<TextView>(it).text.toString() })
        // The first route's screens and RouteHolder are cleared here, before the second navigateTo
        // builds new ones.
        closeScreens()

        val long = navigateTo(52.0, 12.0)
        assertEquals("2 hr 14 min", (long.binding.actionButton as TextView).text.toString())
        assertEquals("111.744 Km", long.binding.titleView.text.toString())
        // At about 111.7 km the step row rounds to whole kilometres, "112 km", while the title
        // keeps three decimals.
        assertEquals("112 km", stepRows(long)[0].second)
    }
}
