/*
 * Covers the pin-and-address screen: a map tap recentres the camera, drops a single pin, and shows
 * the reverse-geocoded address and coordinates. Copy and Share then use that place. A later pick
 * from recent searches moves the pin, and Copy must then use the new place. ShadowNameGeocoder
 * supplies the addresses for the exact coordinates registered with it.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.mapbox.geojson.Point
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class BrimeTixMapActivityTest : AppTest() {
    @Test
    fun tapPinsThePointShowsItsAddressThenCopyAndShare() {
        allowEverything()
        // The geocoder's places are cleared first, so only the places added in this test can be
        // returned.
        ShadowNameGeocoder.reset()
        ShadowNameGeocoder.addPlace("Brandenburg Gate, Berlin", 52.5163, 13.3777)
        val controller = Robolectric.buildActivity(BrimeTixMapActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        val map = binding.mapView.mapboxMap

        // The tap is at exactly the registered coordinates, so the reverse lookup finds the
        // Brandenburg Gate entry.
        map.performClick(Point.fromLngLat(13.3777, 52.5163))
        idle()
        assertEquals(52.5163, map.cameraState.center.latitude(), 1e-6)
        // A tap recentres the camera on the tapped point at zoom 17.
        assertEquals(17.0, map.cameraState.zoom, 1e-9)
        assertEquals(13.3777, binding.mapView.annotations.annotationManagers[0].annotations.single().point.longitude(), 1e-6)
        assertEquals("Brandenburg Gate, Berlin", binding.addressText.text.toString())
        assertEquals("Brandenburg Gate, Berlin", binding.addressLabel.text.toString())
        assertEquals("52.5163", binding.latitudeText.text.toString())
        assertEquals("13.3777", binding.longitudeText.text.toString())

        binding.copyButton.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text is the address, a newline, then a maps link whose saddr parameter is
        // latitude,longitude with four decimals.
        assertEquals("Brandenburg Gate, Berlin\nhttp://maps.google.com/maps?saddr=52.5163,13.3777", clip.getItemAt(0).text)

        binding.shareButton.performClick()
        // Share goes through a chooser, so the started intent carries the actual ACTION_SEND
        // intent in EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("http://maps.google.com/maps?saddr=52.5163,13.3777", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Brandenburg Gate, Berlin", shared.getStringExtra(Intent.EXTRA_SUBJECT))

        // a recent search moves the pin, and Copy then sends the found place, not the tapped one
        ShadowNameGeocoder.addPlace("Colosseum, Rome, Italy", 41.8902, 12.4922)
        activity.onRecentSearchSelected(RecentSearchTable("c", "Colosseum, Rome, Italy", 41.8902, 12.4922), false)
        idle()
        assertEquals("41.8902", binding.latitudeText.text.toString())
        assertEquals("12.4922", binding.longitudeText.text.toString())
        binding.copyButton.performClick()
        val searched = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clip now carries the Colosseum's coordinates, which shows that Copy reads the
        // current pin rather than the first tap.
        assertEquals("Colosseum, Rome, Italy\nhttp://maps.google.com/maps?saddr=41.8902,12.4922", searched.getItemAt(0).text)

        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
