/*
 * Wraps a callback as a LiveData Observer and, on each change, casts it by kind to DalleTroAction
 * (kind 0) or to NearbyPlacesHandler (any other kind) before calling it. equals and hashCode go
 * through that same function delegate, so two observers that wrap the same callback compare equal.
 * A kind that does not match the wrapped function fails with a ClassCastException.
 */
package app.dalletro

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import nearbyplaces.NearbyPlacesHandler

class FunctionObserver(private val function: (Any?) -> Any, private val kind: Int): Observer<Any?>, FunctionAdapter{

    override fun onChanged(value: Any?){
        when (kind) {
            0 -> (function as DalleTroAction)(value)

            else -> (function as NearbyPlacesHandler)(value)
        }
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && (function as DalleTroAction) == other.getFunctionDelegate()

        else -> other is Observer<*> && other is FunctionAdapter && (function as NearbyPlacesHandler) == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function as DalleTroAction

        else -> function as NearbyPlacesHandler
    }

    override fun hashCode() = when (kind) {
        0 -> (function as DalleTroAction).hashCode()

        else -> (function as NearbyPlacesHandler).hashCode()
    }
}
