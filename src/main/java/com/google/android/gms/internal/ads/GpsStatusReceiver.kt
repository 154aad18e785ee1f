/*
 * Reports GPS on/off flips to a callback from the moment it is built: init registers for
 * provider-change broadcasts, and onReceive compares the live state with the state cached at
 * construction, so the starting state is never reported.
 */
package com.google.android.gms.internal.ads

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

/**
 * The app's GPS on/off watcher for a map screen: calls [callback] with whether the GPS provider is
 * enabled each time that changes, until unregister() releases it.
 */
class GpsStatusReceiver(private val activity: Activity, private val callback: (Any?) -> Unit) : BroadcastReceiver() {
    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    init {
        activity.registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onReceive(context: Context, intent: Intent) {
        val enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Other providers send this broadcast too; while GPS stays unchanged, enabled equals
        // gpsEnabled and nothing is reported.
        if (enabled != gpsEnabled) {
            gpsEnabled = enabled
            callback(enabled)
        }
    }

    /**
     * Calling it twice throws IllegalArgumentException.
     */
    fun unregister() = activity.unregisterReceiver(this)
}
