/*
 * Wraps the fused location provider in a cold flow and records the newest fix in lastLocation for
 * direct reads.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import app.dispatch.LazyInvoker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Fused location updates, one second apart. Each collection registers its own callback and removes
 * it when collection ends; stop() removes them all at once. Without a location permission the flow
 * ends without a value.
 */
class LocationClient(val context: Context) {
    /**
     * Built on first use through LazyInvoker code 23.
     */
    private val client by lazy { LazyInvoker(this, 23).invoke() as FusedLocationProviderClient }
    /**
     * Holds the callbacks of collections still running, so stop() can reach them.
     */
    private val callbacks = mutableSetOf<LocationCallback>()
    var lastLocation: Location? = null

    @SuppressLint("MissingPermission")
    fun locationUpdates(): Flow<Location> = callbackFlow {
        // Either fine or coarse permission is enough.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // Closing before the return lets the block end without awaitClose, which callbackFlow
            // otherwise rejects with an exception.
            close()
            return@callbackFlow
        }
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // lastLocation is updated before the send; trySend does not suspend, so a full or
                // closed channel drops the fix.
                result.lastLocation?.let { lastLocation = it; trySend(it) }
            }
        }
        // The last known fix, if any, is sent at once instead of waiting a second for the first
        // update.
        client.lastLocation.addOnSuccessListener { it?.let { lastLocation = it; trySend(it) } }
        callbacks += callback
        // Results arrive on the main looper.
        client.requestLocationUpdates(LocationRequest.Builder(1000L).build(), callback, Looper.getMainLooper())
        awaitClose {
            callbacks -= callback
            client.removeLocationUpdates(callback)
        }
    }

    fun stop() {
        // The flows stay open; only their updates stop.
        callbacks.forEach { client.removeLocationUpdates(it) }
        callbacks.clear()
    }
}
