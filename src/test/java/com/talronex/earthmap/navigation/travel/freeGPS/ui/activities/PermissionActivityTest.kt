/*
 * Checks the location-permission gate screen under Robolectric in three cases: granted after a
 * tap, denied after a tap, and granted before launch. Each test builds the gate with open, then
 * either taps the button and replays the system dialog's answer through allowAndAnswer, or grants
 * access in advance. Results are read from the shadow's queue of started activities and from
 * isFinishing. In the tapped cases the grant is recorded through grantLocationPermission before
 * onRequestPermissionsResult runs, as a real grant would be.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

class PermissionActivityTest : AppTest() {

    /**
     * setup() drives create, start and resume, so the gate has already made its launch-time
     * decision when it is returned.
     */
    private fun open(): PermissionActivity =
        Robolectric.buildActivity(PermissionActivity::class.java, Intent(app, PermissionActivity::class.java)).setup().get()

    /** The button asks for location; the user answers the system dialog. */
    private fun PermissionActivity.allowAndAnswer(granted: Boolean) {
        findViewById<TextView>(R.id.permission_button).performClick()
        // The request the button made is read back from the shadow, so its request code and
        // permission array can be replayed unchanged in the answer.
        val request = shadowOf(this).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toList()
        )
        if (granted) grantLocationPermission()
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // There is one result per requested permission: the array holds two entries, matching the
        // two permissions asserted above, and both are granted or both are denied.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { answer })
        idle()
    }

    /** Every screen the gate started, newest first (the permission dialog is one). */
    private fun startedScreens(gate: PermissionActivity) =
        generateSequence { shadowOf(gate).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun grantingLocationOpensTheMainScreen() {
        val gate = open()
        // While access is missing, nothing is started at launch, so the queue is empty before the
        // tap.
        assertNull(shadowOf(gate).nextStartedActivity)
        gate.allowAndAnswer(granted = true)

        val main = shadowOf(gate).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(gate.isFinishing)
    }

    @Test
    fun denyingLocationStaysWithTheMessage() {
        val gate = open()
        gate.allowAndAnswer(granted = false)

        // The drained list includes the permission dialog itself, so the check is that
        // MainActivity is absent rather than that the list is empty.
        assertTrue(startedScreens(gate).none { it == MainActivity::class.java.name })
        assertFalse(gate.isFinishing)
        assertEquals(
            "Without location access the map features cannot start.",
            gate.findViewById<TextView>(R.id.permission_text_three).text.toString()
        )
    }

    @Test
    fun locationAlreadyGrantedGoesStraightToTheMainScreen() {
        // Access is granted before the screen is built, so the check at launch already passes
        // without a tap.
        grantLocationPermission()
        val gate = open()

        assertEquals(MainActivity::class.java.name, shadowOf(gate).nextStartedActivity.component!!.className)
        assertTrue(gate.isFinishing)
    }
}
