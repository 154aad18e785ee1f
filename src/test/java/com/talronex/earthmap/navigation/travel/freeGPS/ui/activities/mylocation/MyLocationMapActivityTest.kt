/*
 * Checks the my-location map: a location fix recentres the camera at zoom 17 and fills in the
 * geocoded address and coordinates. The location button drops a single pin at the fix, Copy puts
 * the address and a maps link on the clipboard, the style button switches to satellite streets,
 * and Back finishes the screen.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation

import android.content.ClipboardManager
import android.content.Context
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class MyLocationMapActivityTest : AppTest() {
    @Test
    fun aFixCentresTheMapWithItsAddressAndCoordinatesThenCopy() {
        allowEverything()
        ShadowNameGeocoder.reset()
        ShadowNameGeocoder.addPlace("Plaza Mayor, Madrid", 40.4155, -3.7074)
        val controller = Robolectric.buildActivity(MyLocationMapActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        val map = binding.mapView.mapboxMap
        // The fix is fed after setup, so the screen is already listening when it arrives.
        feedLocation(40.4155, -3.7074)
        idle()

        assertEquals(40.4155, map.cameraState.center.latitude(), 1e-6)
        assertEquals(-3.7074, map.cameraState.center.longitude(), 1e-6)
        assertEquals(17.0, map.cameraState.zoom, 1e-9)
        assertEquals("Plaza Mayor, Madrid", binding.addressText.text.toString())
        assertEquals("40.4155", binding.latitudeText.text.toString())
        // Coordinates are shown with four decimals, and a negative longitude keeps its minus sign.
        assertEquals("-3.7074", binding.longitudeText.text.toString())

        // The location button places exactly one annotation, at the latitude of the fix.
        binding.myLocationButton.performClick()
        idle()
        assertEquals(40.4155, binding.mapView.annotations.annotationManagers[0].annotations.single().point.latitude(), 1e-6)

        binding.copyButton.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Plaza Mayor, Madrid\nhttp://maps.google.com/maps?saddr=40.4155,-3.7074", clip.getItemAt(0).text)

        binding.mapStyleButton.performClick()
        // One tap on the style button moves the map to the satellite-streets style.
        assertEquals("mapbox://styles/mapbox/satellite-streets-v12", map.styleDeprecated!!.styleURI)
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
