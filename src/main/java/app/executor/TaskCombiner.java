/*
 * Builds one task from two. Each input continues into the same continuation object, which holds a
 * completion source, a shared flag and a cancellation source. The caller gets the completion
 * source's task.
 */
package app.executor;

import com.google.android.gms.tasks.CancellationTokenSource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

import executors.DirectExecutor;
import tasks.RaceContinuation;

public abstract class TaskCombiner {

    public static final DirectExecutor executor = DirectExecutor.INSTANCE;

    /**
     * Lets both tasks continue into one shared continuation and returns the task that this
     * continuation settles.
     */
    public static Task combine(Task task1, Task task2) {
        CancellationTokenSource cancellationSource = new CancellationTokenSource();
        // Tied to the token, so cancelling cancellationSource also cancels the returned task.
        TaskCompletionSource completionSource = new TaskCompletionSource(cancellationSource.getToken());
        // Starts false and is shared by both continuation runs.
        AtomicBoolean bothComplete = new AtomicBoolean(false);

        RaceContinuation continuation = new RaceContinuation(completionSource,bothComplete,cancellationSource,15);
        task1.continueWithTask(executor, continuation);
        task2.continueWithTask(executor, continuation);

        return completionSource.getTask();
    }
}
