/*
 * Waits a bounded time for a Play services task and turns its final state into a normal return or
 * an exception. A one-thread executor is created once when the class loads. Each await queues a
 * continuation on the task to run on that executor, passing it a new latch. It then blocks on the
 * latch until the timeout and reads the task's state.
 */
package app.core;

import android.os.Looper;

import executors.ContinuationThreadFactory;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {

    /**
     * Single-thread executor on which the continuation of an awaited task runs.
     */
    public static final ExecutorService awaitExecutor;

    static {
        final AtomicLong counter = new AtomicLong(1);

        ThreadFactory threadFactory = new ContinuationThreadFactory(counter,1);
        // One thread with an unbounded queue, so queued continuations run in submission order and
        // the discard policy drops work only after shutdown.
        final ExecutorService executor = new ThreadPoolExecutor(1,1,0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        // Wrapped so callers cannot cast it back and change the pool settings.
        ExecutorService service = Executors.unconfigurableExecutorService(executor);
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownTask(service), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        awaitExecutor = service;
    }

    private static final long AWAIT_TIMEOUT_MILLIS = 3000;
    private static final TimeUnit AWAIT_TIMEOUT_TIME_UNIT = TimeUnit.MILLISECONDS;

    /**
     * Blocks the calling thread for up to 3 seconds on the main thread and up to 4 seconds on any
     * other thread, then throws unless the task has succeeded.
     *
     * @throws InterruptedException
     * @throws TimeoutException
     */
    public static void await(Task task)
            throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        ProductQueryCallback callback = new ProductQueryCallback(latch,0);
        task.continueWith(awaitExecutor, callback);

        // A thread without a looper gets null from myLooper, so it takes the 4000 ms branch.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(AWAIT_TIMEOUT_MILLIS, AWAIT_TIMEOUT_TIME_UNIT);
        } else {
            latch.await(4000, AWAIT_TIMEOUT_TIME_UNIT);
        }

        // The latch result is ignored, so a timeout shows up only as a task that is still
        // incomplete and reaches the last branch.
        if (task.isSuccessful()) {
            task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }
}
