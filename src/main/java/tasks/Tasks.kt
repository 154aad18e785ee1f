/*
 * Kotlin contracts for untyped Tasks callbacks: a Continuation whose then forwards to
 * continueWith, a settled-task handler, a value transformer and a result holder.
 */
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** A task continuation written as continueWith; the Tasks API calls it as then(). */
interface TaskContinuation : Continuation<Any?, Any?> {
    fun continueWith(task: Task<Any?>): Any?

    override fun then(task: Task<Any?>): Any? = continueWith(task)
}

/** Called with a settled task; returns the next step's value. */
interface SuccessHandler {
    fun onTaskComplete(task: Task<Any?>): Any?
}

/** Turns a database handle into the value read from it. */
interface Transformer {
    /**
     * The return type is non-null, so an implementation cannot yield null.
     */
    fun apply(input: Any?): Any
}

/** The value a finished piece of work completes its pending result with. */
class TaskResult(@JvmField val value: Any?)
