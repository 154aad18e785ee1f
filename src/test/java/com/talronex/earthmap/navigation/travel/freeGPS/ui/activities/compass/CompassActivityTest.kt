/*
 * Checks the compass screen opened from the utilities tab: simulated accelerometer and
 * magnetometer readings turn the dial, and a location fix fills in the latitude, longitude and
 * geocoded address. A second test turns location services off while the screen is open and expects
 * an alert dialog and a working exit button. Robolectric's SensorManager shadow supplies the
 * sensors and delivers the events, and ShadowNameGeocoder is cleared after each test.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.appcompat.app.AlertDialog
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.openFromUtilitiesTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import testsupport.AppTest
import testsupport.ShadowNameGeocoder

class CompassActivityTest : AppTest() {
    @After
    fun forgetPlaces() = ShadowNameGeocoder.reset()

    private val sensorManager get() = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** The device lying flat, its top pointing [north] (magnetic field along +y) or east (field along -x). */
    private fun holdDevice(facingEast: Boolean) {
        // The device lies flat, with gravity along +z in every case. The field points along +y
        // when the top faces north and along -x when it faces east, and both fields have the same
        // downward z component.
        val field = if (facingEast) floatArrayOf(-20f, 0f, -40f) else floatArrayOf(0f, 20f, -40f)
        // Sends 200 accelerometer and magnetometer pairs, always in that order, so the dial gets a
        // long run of identical readings for the held orientation before the 1° check.
        repeat(200) {
            for ((type, values) in listOf(Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.81f), Sensor.TYPE_MAGNETIC_FIELD to field)) {
                shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensorManager.getDefaultSensor(type)).setValues(values).build()
                )
            }
        }
    }

    @Test
    fun sensorsTurnTheDialAndTheFixShowsPositionAndAddress() {
        allowEverything()
        // The shadow SensorManager starts with no sensors, so both must be added for
        // getDefaultSensor to return them and for listeners to register.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        ShadowNameGeocoder.addPlace("Brandenburger Tor, Berlin", 52.5163, 13.3777)
        // The fix is fed before the screen opens, so a location is already available when it
        // starts.
        feedLocation(52.5163, 13.3777)
        val activity = openFromUtilitiesTab<CompassActivity> { it.compassButton }.get()
        holdDevice(facingEast = false)
        assertEquals(0f, activity.binding.gaugeView.heading, 1f)
        holdDevice(facingEast = true)
        assertEquals(90f, activity.binding.gaugeView.heading, 1f)
        idle(4)
        assertEquals("52.5163", activity.binding.latitudeText.text.toString())
        assertEquals("13.3777", activity.binding.longitudeText.text.toString())
        assertEquals("Brandenburger Tor, Berlin", activity.binding.addressText.text.toString())
    }

    @Test
    fun gpsTurnedOffAsksToEnableItAndExitFinishes() {
        allowEverything()
        val activity = openFromUtilitiesTab<CompassActivity> { it.compassButton }.get()
        // Location services are switched off only after the screen is open, so the change happens
        // while the screen is running.
        setLocationServices(false)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        activity.binding.exitButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
