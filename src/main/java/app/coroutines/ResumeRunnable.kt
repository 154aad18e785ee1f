/*
 * Continues the suspended coroutine with Unit when the handler runs it.
 */
package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Posted to a handler to resume a delayed coroutine; removed again if the coroutine is cancelled. */
class ResumeRunnable(private val continuation: CancellableContinuation<Unit>) : Runnable {
    override fun run() {
        continuation.resume(Unit)
    }
}
