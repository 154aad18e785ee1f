/*
 * Single-method contract returning a Task, so further steps can chain on it.
 */
package sync

import com.google.android.gms.tasks.Task

/** Stores a value after the previous step succeeded and returns the task holding it. */
interface CacheUpdater {
    fun storeAndReturnTask(value: Any?): Task<Any?>
}
