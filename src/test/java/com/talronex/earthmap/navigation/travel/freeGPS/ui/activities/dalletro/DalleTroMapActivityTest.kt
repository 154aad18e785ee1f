/*
 * Opens the place map screen with the same extras the list sends, then checks the title, the
 * camera centre, the satellite style and the hidden ad text. Two taps on sheetView must tilt the
 * camera and level it again without moving the centre, and the close button must finish the
 * screen.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro

import android.content.Intent
import app.databinding.AdLoadingBinding
import com.mapbox.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest

class DalleTroMapActivityTest : AppTest() {
    @Test
    fun fliesToThePlaceNamedInTheTitleAndTogglesTheTiltedView() {
        // These are the extras the list screen sends: coordinates as doubles and the place name
        // under "places".
        val intent = Intent(app, DalleTroMapActivity::class.java).putExtra("latitude", 27.1751)
            .putExtra("longitude", 78.0421).putExtra("places", "Taj Mahal")
        val controller = Robolectric.buildActivity(DalleTroMapActivity::class.java, intent).setup()
        val activity = controller.get()
        idle()
        val map = (activity.binding.mapView as MapView).mapboxMap
        assertEquals("Taj Mahal", activity.binding.titleView.text.toString())
        assertEquals(27.1751, map.cameraState.center.latitude(), 1e-6)
        assertEquals(78.0421, map.cameraState.center.longitude(), 1e-6)
        assertEquals("mapbox://styles/mapbox/standard-satellite", map.styleDeprecated!!.styleURI)
        // with the banner switched off, its frame and the "Loading ad" text in it are gone
        assertFalse((activity.binding.infoView as AdLoadingBinding).loadingText.isShown)

        activity.binding.sheetView.performClick()
        // The first tap tilts the camera to a pitch of 80; the second returns it to 0.
        assertEquals(80.0, map.cameraState.pitch, 1e-9)
        activity.binding.sheetView.performClick()
        assertEquals(0.0, map.cameraState.pitch, 1e-9)
        // After both tilts the camera is still centred on the place.
        assertEquals(27.1751, map.cameraState.center.latitude(), 1e-6)

        activity.binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
