/*
 * Wraps a Job; cancel forwards straight to it.
 */
package app.coroutines

import kotlinx.coroutines.Job

/** A handle on a started coroutine, kept so it can be cancelled. */
class CoroutineHandle(@JvmField val job: Job) {
    fun cancel() = job.cancel()
}
