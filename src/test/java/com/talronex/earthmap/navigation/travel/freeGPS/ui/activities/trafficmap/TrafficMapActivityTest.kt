/*
 * Opens the traffic map with one registered place and a fix at the same coordinates. The style
 * button must switch between the day and night traffic styles and back. My-location must centre
 * the camera on the fix at zoom 17, drop one pin there and show the reverse-geocoded address. The
 * zoom buttons must step one level without moving the centre, and back must finish the screen.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap

import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class TrafficMapActivityTest : AppTest() {
    @Test
    fun styleToggleZoomAndMyLocation() {
        allowEverything()
        ShadowNameGeocoder.reset()
        ShadowNameGeocoder.addPlace("Piazza Navona, Rome", 41.8992, 12.4731)
        // Fed before the activity exists, so the position is already available when it starts;
        // reverse look-up of these coordinates returns the single registered place.
        feedLocation(41.8992, 12.4731)
        val controller = Robolectric.buildActivity(TrafficMapActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val map = activity.binding.mapView.mapboxMap
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", map.styleDeprecated!!.styleURI)
        activity.binding.trafficButton.performClick()
        assertEquals("mapbox://styles/mapbox/traffic-night-v2", map.styleDeprecated!!.styleURI)
        // A second click returns to the day style, so the button toggles between two styles.
        activity.binding.trafficButton.performClick()
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", map.styleDeprecated!!.styleURI)

        activity.binding.myLocationButton.performClick()
        idle()
        assertEquals(41.8992, map.cameraState.center.latitude(), 1e-6)
        assertEquals(12.4731, map.cameraState.center.longitude(), 1e-6)
        assertEquals(17.0, map.cameraState.zoom, 1e-9)
        val pins = activity.binding.mapView.annotations.annotationManagers[0].annotations
        assertEquals(1, pins.size)
        assertEquals(41.8992, pins[0].point.latitude(), 1e-6)
        assertEquals("Piazza Navona, Rome", activity.binding.addressText.text.toString())

        activity.binding.zoomInButton.performClick()
        assertEquals(18.0, map.cameraState.zoom, 1e-9)
        // From 18, two zoom-outs land on 16, so each step is exactly one level.
        activity.binding.zoomOutButton.performClick()
        activity.binding.zoomOutButton.performClick()
        assertEquals(16.0, map.cameraState.zoom, 1e-9)
        assertEquals(41.8992, map.cameraState.center.latitude(), 1e-6)

        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
        // Runs the activity through onDestroy, which finish alone does not do under Robolectric.
        controller.destroy()
    }
}
