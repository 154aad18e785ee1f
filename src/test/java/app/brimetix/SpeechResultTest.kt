/*
 * Robolectric test of voice search on TrafficMapActivity: it clicks the voice button, answers the
 * recogniser's intent with chosen phrases, then checks the map camera and address text against a
 * fake geocoder place.
 */
package app.brimetix

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import app.geocoder.GeocoderHelper
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

/** Voice search: the recogniser's result reaches the screen's address query (TaskDispatcher.onActivityResult). */
class SpeechResultTest : AppTest() {
    private lateinit var activity: TrafficMapActivity

    @Before
    fun openTrafficMap() {
        allowEverything()
        ShadowNameGeocoder.reset() // its @Resetter is not run for a @Config shadow: places would pile up across tests
        ShadowNameGeocoder.addPlace("Colosseum, Rome, Italy", 41.8902, 12.4922)
        activity = Robolectric.buildActivity(TrafficMapActivity::class.java).setup().get()
    }

    private fun speak(vararg results: String?) {
        activity.binding.voiceButton.performClick()
        val launched = shadowOf(activity).nextStartedActivityForResult
        // The click must start speech recognition before a result can be returned to it.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, launched.intent.action)
        val data = Intent()
        // With no phrases the extra is left out entirely, not sent as an empty list.
        if (results.isNotEmpty()) data.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, ArrayList(results.toList()))
        shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_OK, data)
    }

    @After
    fun forgetGeocoder() {
        // Clearing the shared helper keeps one test's geocoder from leaking into the next.
        GeocoderHelper.instance = null
    }

    private fun center() = activity.binding.mapView.mapboxMap.cameraState.center

    @Test
    fun spokenAddressMovesTheMapThere() {
        speak("colosseum")
        // Geocoding finishes asynchronously, so this runs up to 100 rounds of idling and 50 ms
        // sleeps, about 5 s, until the latitude leaves 0.
        for (i in 0 until 100) { if (center().latitude() != 0.0) break; idle(); Thread.sleep(50) }
        assertEquals(41.8902, center().latitude(), 1e-6)
        assertEquals(12.4922, center().longitude(), 1e-6)
        assertEquals("Colosseum, Rome, Italy", activity.binding.addressText.text.toString())
    }

    @Test
    fun noResultsOrNoNetworkRunNoQuery() {
        speak()
        setNetwork(false)
        speak("colosseum")
        // Waits long enough for a stray query to land before checking that nothing moved.
        Thread.sleep(500); idle()
        assertEquals(0.0, center().latitude(), 0.0)
    }
}
