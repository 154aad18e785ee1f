/*
 * Lets two raced tasks share one outcome: both continuations hold the same completion source, flag
 * and token source.
 */
package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared continuation of two raced tasks: the first success or failure settles the result; when
 * both end without either (cancelled), the second one cancels the result's token.
 */
public final class RaceContinuation implements Continuation<Object, Task<Void>> {
    public final TaskCompletionSource<Object> result;
    public final AtomicBoolean otherCompleted;
    public final CancellationTokenSource cancellation;
    public final int kind;

    public RaceContinuation(TaskCompletionSource<Object> result, AtomicBoolean otherCompleted, CancellationTokenSource cancellation, int kind) {
        this.result = result;
        this.otherCompleted = otherCompleted;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        if (task.isSuccessful()) {
            // The trySet calls let the later of two finishers be ignored instead of throwing.
            result.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            result.trySetException(task.getException());
        } else if (otherCompleted.getAndSet(true)) {
            cancellation.cancel();
        }
        // The returned task always succeeds, whatever the raced one did.
        return Tasks.forResult(null);
    }
}
