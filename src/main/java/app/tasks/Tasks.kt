/*
 * Two single-method interfaces whose untyped results callers must cast.
 */
package app.tasks

/** Maps a stored value to the task that hands it on. */
interface ResultTransformer {
    fun transform(value: Any?): com.google.android.gms.tasks.Task<Any?>
}

/** Work run inside one database transaction. */
interface SynchronizedTask {
    fun execute(): Any?
}
