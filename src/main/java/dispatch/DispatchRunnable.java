/*
 * Ties a background job to a latch.
 */
package dispatch;

import background.BackgroundJob;

import java.util.concurrent.CountDownLatch;

/**
 * Runs a background job on its thread and then releases the latch a caller waits on, also when the
 * job fails.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final BackgroundJob job;
    public final CountDownLatch latch;

    public DispatchRunnable(int kind, BackgroundJob job, CountDownLatch latch) {
        this.kind = kind;
        this.job = job;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            job.run();
        } finally {
            // countDown sits in finally, so a thread blocked in await is released even when run
            // throws. The exception still reaches the executing thread.
            latch.countDown();
        }
    }
}
