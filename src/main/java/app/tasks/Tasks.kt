package app.tasks

/** A Play-services task: the outcome of work that may still run. */
typealias EncodeResult = com.google.android.gms.tasks.Task<Any?>

/** Maps a stored value to the task that hands it on. */
interface ResultTransformer {
    fun transform(value: Any?): EncodeResult
}

/** Work run inside one database transaction. */
interface SynchronizedTask {
    fun execute(): Any?
}
