/*
 * Suspends until a lifecycle is at least STARTED. It returns at once if that already holds, and
 * otherwise waits on a continuation handed to a ContinuationObserver that is registered only for
 * the length of the wait.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.withStateAtLeast() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            ContinuationObserver(cont).also {
                // The observer is kept outside the block so the finally clause can reach it.
                observer = it
                addObserver(it)
            }
        }
    } finally {
        // The observer is detached whether the wait completed or failed.
        observer?.let { removeObserver(it) }
    }
}
