/*
 * Drives the address search inside TrafficMapActivity, backed by a shadow geocoder seeded with two
 * named places. Opening the search, typing into et_search and clicking rows are checked against
 * the map camera, the address text, the fragment's visibility and the rows held by the
 * Koin-provided RecentSearchDao. Geocoding and database writes finish asynchronously, so
 * assertions poll through waitUntil rather than relying on a single idle.
 */
package app.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.RecentSearchDao
import app.geocoder.GeocoderHelper
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

/** The address search (SearchFragment) as the traffic map hosts it. */
class SearchFragmentTest : AppTest() {
    private lateinit var activity: TrafficMapActivity

    @Before
    fun openTrafficMap() {
        allowEverything()
        ShadowNameGeocoder.reset() // its @Resetter is not run for a @Config shadow: places would pile up across tests
        ShadowNameGeocoder.addPlace("Colosseum, Rome, Italy", 41.8902, 12.4922)
        ShadowNameGeocoder.addPlace("Romeoville, Illinois, USA", 41.6475, -88.0895)
        activity = Robolectric.buildActivity(TrafficMapActivity::class.java).setup().get()
    }

    @After
    fun forgetGeocoder() {
        // Nulls the static instance so it is not carried into the next test.
        GeocoderHelper.instance = null
    }

    /**
     * Polls check up to 100 times, running idle() and sleeping 50 ms between tries. It gives up
     * after about five seconds with an AssertionError naming what.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle(); Thread.sleep(50) }
        throw AssertionError("timed out waiting for $what")
    }

    private fun openSearch(): SearchFragment {
        // Clicking the map's address field brings up the search fragment; the idle lets that
        // transaction complete before the fragment is looked up.
        activity.binding.addressText.performClick()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.search_frg) as SearchFragment
    }

    private fun SearchFragment.rows(id: Int): List<View> {
        val list = requireView().findViewById<RecyclerView>(id)
        // A RecyclerView creates its child rows only during layout, so the list is measured and
        // laid out at a fixed 1080×1920 px before its children are read. Rows that would fall
        // below that height are not counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Casts the DAO's fetch result to a Flow of rows and blocks for its first emission, which
     * serves as the current table contents.
     */
    @Suppress("UNCHECKED_CAST")
    private fun storedRows(): List<RecentSearchTable> = runBlocking {
        (GlobalContext.get().get<RecentSearchDao>().fetchAllRecentSearch() as Flow<List<RecentSearchTable>>).first()
    }

    /**
     * True once stored searches are listed; false once none remain.
     */
    private fun recentVisible(fragment: SearchFragment) =
        fragment.requireView().findViewById<View>(R.id.recent_recycler).visibility == View.VISIBLE

    @Test
    fun typedAddressShowsSuggestionsAndPickStoresItAndMovesTheMap() {
        var search = openSearch()
        search.requireView().findViewById<TextView>(R.id.et_search).text = "Rome"
        // Rome matches both seeded places, so two suggestion rows are awaited; the first is the
        // Colosseum entry.
        waitUntil("suggestions") { search.rows(R.id.rv_geocode_locations).size == 2 }
        search.rows(R.id.rv_geocode_locations)[0].performClick()
        idle()

        val center = activity.binding.mapView.mapboxMap.cameraState.center
        assertEquals(41.8902, center.latitude(), 1e-6)
        assertEquals(12.4922, center.longitude(), 1e-6)
        assertEquals("Colosseum, Rome, Italy", activity.binding.addressText.text.toString())
        assertEquals(View.GONE, activity.binding.searchFrg.visibility)
        // The pick is stored with the address as both its id and its text, together with the
        // picked coordinates.
        waitUntil("stored row") { storedRows() == listOf(RecentSearchTable("Colosseum, Rome, Italy", "Colosseum, Rome, Italy", 41.8902, 12.4922)) }

        search = openSearch()
        waitUntil("recent list") { recentVisible(search) }
        assertEquals(listOf("Colosseum, Rome, Italy"), search.rows(R.id.recent_recycler).map { (it.findViewById<TextView>(R.id.addressText)).text.toString() })
    }

    @Test
    fun deletingOneRecentSearchAndClearingAllEmptyTheList() {
        runBlocking {
            // Inserts two rows with ids a and b directly, so the recent list opens with two
            // entries.
            GlobalContext.get().get<RecentSearchDao>().insertRecentSearch(RecentSearchTable("a", "Colosseum, Rome, Italy", 41.8902, 12.4922))
            GlobalContext.get().get<RecentSearchDao>().insertRecentSearch(RecentSearchTable("b", "Romeoville, Illinois, USA", 41.6475, -88.0895))
        }
        val search = openSearch()
        waitUntil("two recent rows") { recentVisible(search) && search.rows(R.id.recent_recycler).size == 2 }

        search.rows(R.id.recent_recycler)[0].findViewById<View>(R.id.deleteIcon).performClick()
        // Deleting the first row must leave only b, both in the table and on screen.
        waitUntil("one row deleted") { storedRows().map { it.recentID } == listOf("b") && search.rows(R.id.recent_recycler).size == 1 }

        search.requireView().findViewById<View>(R.id.clear_all).performClick()
        waitUntil("list cleared") { storedRows().isEmpty() && !recentVisible(search) }
        assertEquals(View.GONE, search.requireView().findViewById<View>(R.id.clear_all).visibility)
    }

    /**
     * Only text of four or more characters is looked up, once it has stood 300 ms: three characters
     * keep the last results, fewer clear them, and text replaced within the wait is never looked up.
     */
    @Test
    fun shortTextLooksNothingUpAndOnlySettledTextIsSearched() {
        val search = openSearch()
        val field = search.requireView().findViewById<TextView>(R.id.et_search)
        val shown = mutableListOf<List<String>>()
        // Records each non-empty list of suggestion address lines the adapter reports, so the
        // assertions see every lookup result in order.
        search.geoCoderSearchAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { // the opening look-up of the empty text finds nothing
                search.geoCoderSearchAdapter.results.map { it.getAddressLine(0) }.takeIf { it.isNotEmpty() }?.let { shown += it }
            }
        })

        field.text = "Col"
        // Waits twice the 300 ms settle time, so any lookup of the three-character text would
        // already have finished.
        Thread.sleep(600); idle()
        assertTrue(shown.isEmpty())

        field.text = "Colosseum"
        // The text is replaced at once, so only Romeoville settles and exactly one result list,
        // holding the single Illinois place, is expected.
        field.text = "Romeoville"
        waitUntil("suggestions") { shown.isNotEmpty() }
        Thread.sleep(600); idle()
        assertEquals(listOf(listOf("Romeoville, Illinois, USA")), shown)

        field.text = "Rom"
        Thread.sleep(600); idle()
        assertEquals(1, search.rows(R.id.rv_geocode_locations).size)
        field.text = "Ro"
        idle()
        assertEquals(0, search.rows(R.id.rv_geocode_locations).size)
    }
}
