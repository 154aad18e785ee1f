package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/**
 * App code under a library package: an executor that runs each command at once on the calling
 * thread.
 */
public final class a implements Executor {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
