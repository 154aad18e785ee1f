/*
 * Opens the 3D map screen and checks three things. Its style must add an extruded buildings layer
 * from the composite source at 0.6 opacity, with the pulsing location puck on. My-location must
 * fly to the fed fix at zoom 16.5, drop one pin and show the reverse-geocoded address. A voice
 * result must be geocoded and flown to with a 60 degree pitch, with its address shown.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.locationcomponent.location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class ZennoNoActivityTest : AppTest() {
    @Test
    fun buildingsAreExtrudedMyLocationAndVoiceSearchFlyThereTilted() {
        allowEverything()
        ShadowNameGeocoder.reset()
        ShadowNameGeocoder.addPlace("Times Square, New York", 40.7580, -73.9855)
        // The fix below is fed at these same coordinates, so reverse look-up returns this place as
        // the nearest at distance zero.
        ShadowNameGeocoder.addPlace("Westminster, London", 51.5007, -0.1246)
        val controller = Robolectric.buildActivity(ZennoNoActivity::class.java).setup()
        val activity = controller.get()
        val map = activity.binding.mapView.mapboxMap

        val buildings = map.styleDeprecated!!.layers["3d-buildings"] as FillExtrusionLayer
        assertEquals("composite", buildings.sourceId)
        assertEquals(0.6, buildings.properties["fill-extrusion-opacity"])
        assertTrue(activity.binding.mapView.location.settings.enabled)
        assertTrue(activity.binding.mapView.location.settings.pulsingEnabled)

        feedLocation(51.5007, -0.1246)
        idle()
        activity.binding.myLocationButton.performClick()
        assertEquals(51.5007, map.cameraState.center.latitude(), 1e-6)
        assertEquals(16.5, map.cameraState.zoom, 1e-9)
        assertEquals(-0.1246, activity.binding.mapView.annotations.annotationManagers[0].annotations.single().point.longitude(), 1e-6)
        assertEquals("Westminster, London", activity.binding.addressText.text.toString())

        activity.binding.voiceButton.performClick()
        val speech = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Times Square")))
        val end = System.currentTimeMillis() + 10_000
        // Idles for up to 10 seconds of real time until the latitude equals the target exactly,
        // since the move arrives only after geocoding and camera work; the assertions below then
        // report any miss.
        while (map.cameraState.center.latitude() != 40.7580 && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        assertEquals(40.7580, map.cameraState.center.latitude(), 1e-6)
        assertEquals(-73.9855, map.cameraState.center.longitude(), 1e-6)
        assertEquals(60.0, map.cameraState.pitch, 1e-9)
        assertEquals("Times Square, New York", activity.binding.addressText.text.toString())
        controller.destroy()
    }
}
