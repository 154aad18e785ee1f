/*
 * Tests the places results screen under Robolectric. Each test points the stored places base URL
 * either at the in-process places service or at a port that refuses connections, feeds a fixed
 * location, and starts the screen with a category extra. The screen loads in the background, so
 * tests poll with waitUntil, which alternates idle() and short sleeps. They then force a measure
 * and layout of the list so its rows exist as child views that can be read and clicked. A
 * companion object starts the local service lazily, once for the whole class.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.prefs.AppPreferences
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.Feature
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.Geometry
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.Properties
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import localserver.PlacesService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** Results near me: the places of a category from the local places service, for the fix fed through the host. */
class NearbyGeoApifyActivityTest : AppTest() {
    /**
     * Everything is set up before setup() runs, so the screen is created with the permissions, the
     * base URL and the fix already in place. commit() writes the preference synchronously rather
     * than in the background.
     */
    private fun openCafes(baseUrl: String, category: String = "catering.cafe"): NearbyGeoApifyActivity {
        allowEverything()
        AppPreferences.sharedPreferences.edit().putString("placesBaseUrl", baseUrl).commit()
        feedLocation(52.52, 13.405)
        return Robolectric.buildActivity(NearbyGeoApifyActivity::class.java, Intent(app, NearbyGeoApifyActivity::class.java)
            .putExtra("drawableImg", R.drawable.cafe).putExtra("localName", "Cafe").putExtra("itemName", category))
            .setup().get()
    }

    /**
     * Polls up to 100 rounds, each running the main looper and sleeping 50 ms. That gives the
     * background load about five seconds of sleep before the test fails with the named condition.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle(); Thread.sleep(50) }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * A RecyclerView under Robolectric has no child views until it is measured and laid out. 1080
     * by 5000 pixels is tall enough that every row these tests produce is bound, so the child list
     * can be read in adapter order.
     */
    private fun rows(activity: NearbyGeoApifyActivity): List<View> {
        val list = activity.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun placesOfTheCategoryNearestFirstAndATapOpensTheRouteToIt() {
        val activity = openCafes(placesUrl)
        assertEquals("Cafe", activity.binding.titleText.text.toString())
        // Waits on the adapter count because rows only arrive after the service answers, while the
        // title is set at once.
        waitUntil("places") { activity.binding.recyclerView.adapter!!.itemCount > 0 }
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)
        val rows = rows(activity)
        // Rows come nearest first, and distances are shown with two decimals: 0.29, 0.55 and 1.00
        // km from the fed fix.
        assertEquals(listOf("Cafe am Dom", "Cafe Hackescher Hof", "Kaffeehaus Gendarmenmarkt"), rows.map { it.text(R.id.placeTitle) })
        assertEquals(listOf("0.29 km", "0.55 km", "1.00 km"), rows.map { it.text(R.id.placeDistance) })
        assertEquals("Cafe am Dom, Am Lustgarten 2, 10178 Berlin, Germany", rows[0].text(R.id.placeAddress))

        // The coordinates passed on, 52.519 and 13.401, belong to the first cafe and not to the
        // fed fix at 52.52, 13.405.
        rows[0].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NearbyRouteMapActivity::class.java.name, started.component!!.className)
        assertEquals("Cafe", started.getStringExtra("localName"))
        assertEquals(52.519, started.getDoubleExtra("latitude", 0.0), 1e-9)
        assertEquals(13.401, started.getDoubleExtra("longitude", 0.0), 1e-9)
    }

    @Test
    fun aFailingServiceShowsTheErrorLayout() {
        // Port 1 on the loopback address is expected to refuse the connection. The request fails,
        // and the screen should hide loading, show text prefixed with "Error : " and keep the list
        // empty.
        val activity = openCafes("http://127.0.0.1:1/")
        waitUntil("error") { activity.binding.errorLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)
        assertTrue(activity.binding.errorText.text.toString(), activity.binding.errorText.text.startsWith("Error : "))
        assertEquals(0, activity.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun noPlaceOfTheCategoryNearbySaysSoInsteadOfLoading() {
        // A category the service has no places for should end on the error layout with the
        // no-places string, not on a spinner left running.
        val activity = openCafes(placesUrl, "catering.ice_cream")
        waitUntil("answer") { activity.binding.errorLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)
        assertEquals(activity.getString(R.string.no_places_found), activity.binding.errorText.text.toString())
    }

    @Test
    fun aPlaceWithoutNameAddressOrDistanceShowsTheDefaults() {
        val activity = openCafes(placesUrl)
        // Submits rows straight to the adapter, bypassing the service, to check the fallbacks. A
        // null name shows Unknown, a null address shows No address, a null distance shows 0.00 km,
        // and 12340 is divided by 1000 and shown as 12.34 km.
        activity.geoApifyPlacesAdapter.submitList(listOf(
            place(name = null, formatted = null, distance = null),
            place(name = "Far", formatted = "Somewhere", distance = 12340)
        ))
        val rows = rows(activity)
        assertEquals(listOf("Unknown", "Far"), rows.map { it.text(R.id.placeTitle) })
        assertEquals(listOf("No address", "Somewhere"), rows.map { it.text(R.id.placeAddress) })
        assertEquals(listOf("0.00 km", "12.34 km"), rows.map { it.text(R.id.placeDistance) })
    }

    /**
     * Only the name, the formatted address and the distance vary; every other property slot stays
     * null and the point is fixed.
     */
    private fun place(name: String?, formatted: String?, distance: Int?) = Feature(
        "Feature", Properties(name, null, null, null, null, 13.4, 52.5, formatted, null, distance), Geometry("Point", listOf(13.4, 52.5))
    )

    companion object {
        // Lazy, so the service starts on first use and its base URL is shared by every test here.
        // The failing-service test never starts it.
        private val placesUrl by lazy { PlacesService.start() }
    }
}
