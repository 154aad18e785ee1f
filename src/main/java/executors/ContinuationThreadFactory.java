/*
 * Takes threads from the platform default factory, then renames them and marks them as daemon, so
 * they never keep the process alive on their own.
 */
package executors;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread factory for the task-continuation executor: daemon threads named after a shared counter.
 */
public final class ContinuationThreadFactory implements ThreadFactory {
    public final AtomicLong counter;
    public final int kind;

    public ContinuationThreadFactory(AtomicLong counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        // getAndIncrement returns the value before it increments, so a counter at 0 names the
        // first thread with suffix 0 and the next with suffix 1. One AtomicLong shared by several
        // factories keeps the names distinct.
        thread.setName("awaitEvenIfOnMainThread task continuation executor" + counter.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
