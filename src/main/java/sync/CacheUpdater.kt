package sync

import tasks.EncodeResult

/** Stores a value after the previous step succeeded and returns the task holding it. */
interface CacheUpdater {
    fun storeAndReturnTask(value: Any?): EncodeResult
}
