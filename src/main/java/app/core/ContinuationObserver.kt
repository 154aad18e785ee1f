/*
 * Lifecycle observer that ends exactly one suspended wait.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine once the lifecycle reaches STARTED; a destroyed lifecycle cancels
 * the wait instead.
 */
class ContinuationObserver(private val cont: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every event at or after STARTED lands here, so the isActive check stops a second resume,
        // which would throw.
        if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (cont.isActive) cont.resume(Unit)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Reached at ON_DESTROY because the state is then DESTROYED, below STARTED; cancelling
            // lets the waiter end instead of hanging.
            cont.cancel()
        }
    }
}
