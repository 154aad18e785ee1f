/*
 * Simulates speech input on the voice navigation screen. The speech button starts a recognizer
 * request, which the test answers with the spoken words. The screen geocodes them and, when a
 * place matches, centres on it and shows the route panel. Starting the route shows duration,
 * distance and a two-point line from the fix to the destination, and preview opens the navigation
 * map. A name with no match must leave the panel hidden.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import com.mapbox.geojson.LineString
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class VoiceMapNavigationActivityTest : AppTest() {
    private fun waitUntil(what: String, check: () -> Boolean) {
        // Up to 100 polls, each idling one second and sleeping 50 ms, so background work can post
        // back to the main thread; on timeout it throws, naming what it waited for.
        repeat(100) { if (check()) return; idle(); Thread.sleep(50) }
        throw AssertionError("timed out waiting for $what")
    }

    private fun speak(activity: VoiceMapNavigationActivity, words: String) {
        activity.binding.backButton.performClick() // the microphone (the back button's id carries the speech action)
        // nextStartedActivityForResult removes the request it returns, so each call to speak
        // answers exactly the request its own click made.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // Answers with RESULT_OK and a one-item result list, the shape a recognizer returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
    }

    @Test
    fun spokenDestinationIsGeocodedAndRoutedFromTheFix() {
        allowEverything()
        ShadowNameGeocoder.addPlace("Potsdam Hauptbahnhof, Potsdam", 52.3915, 13.067)
        feedLocation(52.52, 13.405)
        val controller = Robolectric.buildActivity(VoiceMapNavigationActivity::class.java).setup()
        val activity = controller.get()
        val b = activity.binding
        idle()
        assertEquals(52.52, b.mapView.mapboxMap.cameraState.center.latitude(), 1e-9)

        // a name the geocoder does not know sets no destination: no route can be requested
        speak(activity, "Atlantis")
        // A fixed wait rather than waitUntil, since the expected outcome is that nothing changes.
        repeat(5) { idle(); Thread.sleep(50) }
        assertEquals(View.GONE, b.routePanel.visibility)

        speak(activity, "Potsdam")
        waitUntil("destination") { b.routePanel.visibility == View.VISIBLE }
        assertEquals(52.3915, b.mapView.mapboxMap.cameraState.center.latitude(), 1e-9)
        assertEquals(9.0, b.mapView.mapboxMap.cameraState.zoom, 1e-9)

        b.startButton.performClick()
        assertEquals("0 hr 32 min", b.durationText.text.toString())
        assertEquals("26 km", b.distanceText.text.toString())
        val style = b.mapView.mapboxMap.styleDeprecated!!
        val line = ((style.sources["mapbox-navigation-route-source"] as GeoJsonSource).data as LineString).coordinates()
        // The route source holds just the two endpoints, longitude first as GeoJSON orders
        // coordinates: from the fed fix to the geocoded Potsdam place.
        assertEquals(listOf(13.405, 52.52, 13.067, 52.3915), line.flatMap { listOf(it.longitude(), it.latitude()) })

        assertEquals(View.VISIBLE, b.navigationPanel.visibility)
        b.previewButton.performClick()
        assertEquals(NavigationMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.destroy()
    }
}
