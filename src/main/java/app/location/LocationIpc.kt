/*
 * Holds the pieces of a binder link to the location service: a proxy that sends one-way
 * transactions, a helper that writes nullable Parcelables, and a stub binder that receives the
 * settings result.
 */
package app.location

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.tasks.TaskCompletionSource

/** Where listeners of a pending call's completion are registered. */
interface CompletionRegistry {
    fun addListener(listener: Any)
}

/** The fused-location client's side of its connection to the location service. */
abstract class LocationClientImpl(@JvmField val service: Any?) {
    abstract fun getLastLocation(request: LastLocationRequest, source: TaskCompletionSource<Any?>)
}

/** The location service's remote end; calls are sent one-way. */
class LocationServiceProxy(private val remote: IBinder, private val descriptor: String) {
    /**
     * The interface token goes first so the receiving side can check the descriptor.
     */
    fun obtainParcel(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun transactOneway(code: Int, parcel: Parcel) {
        try {
            // FLAG_ONEWAY sends without a reply parcel and returns without waiting for the remote.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            // The parcel is recycled even when transact throws, so callers must not touch it
            // afterwards.
            parcel.recycle()
        }
    }
}

object ParcelWriter {
    /** Writes a presence flag (0 or 1), then the value when present. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}

/** Receives the location-settings result from the service. */
interface SettingsCallback : IInterface

/** The local binder the settings result is delivered to; it completes the caller's task. */
class SettingsCallbackStub(@JvmField val source: TaskCompletionSource<Any?>) : Binder(), SettingsCallback {
    /**
     * The stub is itself the binder handed to the service.
     */
    override fun asBinder(): IBinder = this
}
