/*
 * Adapts NavigationTaskDispatcher to the Tasks listener interface: each finished task, whether
 * successful, failed or cancelled, is passed on unchanged.
 */
package app.callbacks

import app.dispatch.NavigationTaskDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hands a completed task on to the dispatcher that registered it. */
class CompletionRelay(private val target: NavigationTaskDispatcher, @JvmField val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) = target.onComplete(task)
}
