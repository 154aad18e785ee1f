/*
 * Runs the satellite map screen through one session. The address bar opens the search and back
 * closes it. A typed query and a tapped suggestion move the camera to the place at zoom 9, with
 * one pin and its address shown. A spoken result runs the same search. The style button switches
 * styles, and the zoom buttons step by one level. Places come from the name geocoder shadow, which
 * is reset first so entries from earlier tests cannot match.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import app.search.SearchFragment
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class SatelliteMapActivityTest : AppTest() {
    /**
     * Polls for up to 10 seconds of wall time, idling and sleeping 50 ms per round. It then
     * asserts the condition, so a timeout fails at this check.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        assertTrue(condition())
    }

    @Test
    fun searchPickVoiceStyleZoomAndBack() {
        allowEverything()
        ShadowNameGeocoder.reset()
        ShadowNameGeocoder.addPlace("Colosseum, Rome", 41.8902, 12.4922)
        ShadowNameGeocoder.addPlace("Eiffel Tower, Paris", 48.8584, 2.2945)
        val controller = Robolectric.buildActivity(SatelliteMapActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        val map = binding.mapView.mapboxMap

        // the address bar opens the search; back closes it and leaves the screen open
        binding.addressText.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.searchFrg.visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(View.GONE, binding.searchFrg.visibility)
        assertFalse(activity.isFinishing)

        // type, pick the suggestion: camera, pin and address follow
        binding.addressText.performClick()
        idle()
        // single() fails if more than one search fragment exists, so it also checks that back
        // removed the first one.
        val search = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        search.binding.etSearch.setText("Colosseum")
        val rows = search.binding.rvGeocodeLocations
        waitUntil {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            rows.childCount == 1
        }
        rows.getChildAt(0).performClick()
        idle()
        assertEquals(41.8902, map.cameraState.center.latitude(), 1e-6)
        assertEquals(12.4922, map.cameraState.center.longitude(), 1e-6)
        // A picked place centers the camera on its coordinates at zoom 9.0.
        assertEquals(9.0, map.cameraState.zoom, 1e-9)
        // The first annotation manager holds exactly one pin after the pick.
        assertEquals(1, binding.mapView.annotations.annotationManagers[0].annotations.size)
        assertEquals("Colosseum, Rome", binding.addressText.text.toString())
        assertEquals(View.GONE, binding.searchFrg.visibility)

        // voice: the spoken words run the same search
        binding.voiceButton.performClick()
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        // The recognizer result comes back as RESULT_OK with the spoken words. "Eiffel Tower" then
        // goes through the geocoder shadow like typed input.
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Eiffel Tower")))
        waitUntil { map.cameraState.center.latitude() == 48.8584 }
        // single() shows the earlier pin was replaced rather than kept alongside the new one.
        assertEquals(2.2945, binding.mapView.annotations.annotationManagers[0].annotations.single().point.longitude(), 1e-6)
        assertEquals("Eiffel Tower, Paris", binding.addressText.text.toString())

        // The screen opens on satellite-streets, and the style button switches it to satellite-v9.
        assertEquals("mapbox://styles/mapbox/satellite-streets-v12", map.styleDeprecated!!.styleURI)
        binding.mapStyleButton.performClick()
        assertEquals("mapbox://styles/mapbox/satellite-v9", map.styleDeprecated!!.styleURI)
        // Each press moves the zoom by 1.0 from the 9.0 set by the pick, so in then out returns to
        // 9.0.
        binding.zoomInButton.performClick()
        assertEquals(10.0, map.cameraState.zoom, 1e-9)
        binding.zoomOutButton.performClick()
        assertEquals(9.0, map.cameraState.zoom, 1e-9)

        // With the search already closed, back finishes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
