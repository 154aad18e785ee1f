/*
 * enqueue links each runnable after the current tail task through continueWithTask on the
 * delegate. execute hands commands straight to the delegate, with no ordering against enqueued
 * work.
 */
package app.executor;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.core.ProductQueryCallback;

import com.google.android.gms.tasks.Task;

/**
 * Runs enqueued work one after another by chaining it onto the last task.
 */
public final class SerialExecutor implements Executor {
    public final ExecutorService delegate;
    public final Object lock = new Object();
    /**
     * Starts as an already finished task, so the first enqueued runnable has nothing to wait for.
     */
    public Task tail = Tasks.forResult((Void)null);

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    public Task enqueue(Runnable runnable) {
        // The lock makes reading and replacing tail one step, so two concurrent calls never chain
        // onto the same tail.
        synchronized(this.lock) {
            Task result = this.tail.continueWithTask(this.delegate, new ProductQueryCallback(runnable,3));
            this.tail = result;
            return result;
        }
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
