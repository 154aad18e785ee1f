package app.executor;

import k0.I_2;

import s0.j;
import s0.k;
import s0.n_2;
import s0.t_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskCombiner {

    /**
     * One executor is shared by every combine call.
     */
    public static final androidx.arch.core.executor.a executor = new androidx.arch.core.executor.a(2);

    /**
     * Lets both tasks continue into one shared continuation and returns the task that this
     * continuation settles.
     */
    public static t_2 combine(j task1, j task2) {
        I_2 taskComplete = new I_2(20);
        k completionSource = new k((n_2) taskComplete.t);
        AtomicBoolean bothComplete = new AtomicBoolean(false);

        // One continuation object and one flag go to both tasks, so any state they keep is shared
        // between the two completions.
        M.b continuation = new M.b(completionSource,bothComplete,taskComplete,15);
        task1.continueWithTask(executor, continuation);
        task2.continueWithTask(executor, continuation);

        return completionSource.a;
    }
}
