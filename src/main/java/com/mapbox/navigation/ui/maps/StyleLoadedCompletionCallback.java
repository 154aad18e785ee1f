/*
 * Bridges a completion into a ResultCompleter: a failure passes the exception on, while success
 * can first run a DispatchRunnable with the job on a new thread and block up to two seconds on a
 * one-count latch before setting the stored result. The calling thread stays blocked for the whole
 * of that wait.
 */
package com.mapbox.navigation.ui.maps;

import background.BackgroundJob;

import com.mapbox.common.TileStore;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.StyleLoaded;
import com.mapbox.maps.StyleLoadedCallback;

import dispatch.DispatchRunnable;

import futures.ResultCompleter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import listeners.CompletionListener;

import app.core.TaskAwaiter;
import tasks.TaskResult;

/**
 * Serves two callbacks through one set of untyped fields; the constructor used fixes their types,
 * so only the matching callback may be invoked.
 */
public final class StyleLoadedCompletionCallback implements StyleLoadedCallback, CompletionListener {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * flag is the third argument here but the first in the other constructor; both constructors
     * fill the same four final fields.
     */
    public StyleLoadedCompletionCallback(BackgroundJob job, ResultCompleter completer, boolean waitForJob, TaskResult result) {
        this.first = job;
        this.second = completer;
        this.flag = waitForJob;
        this.third = result;
    }

    @Override
    public void onComplete(Exception exception) {
        // The casts run before the exception check, so an instance built with the map constructor
        // fails with ClassCastException even on the error path.
        BackgroundJob job = (BackgroundJob) this.first;
        ResultCompleter completer = (ResultCompleter) this.second;
        TaskResult result = (TaskResult) this.third;
        // A failure completes the result exceptionally and skips both the wait and the normal
        // result.
        if (exception != null) {
            completer.setException(exception);
            return;
        }
        // With flag false no thread or latch is created and the result is set at once.
        if (this.flag) {
            // A count of 1 means the wait ends after a single countDown or when the time runs out.
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new DispatchRunnable(25, job, latch)).start();
            ExecutorService executor = TaskAwaiter.awaitExecutor;
            // Waits up to two seconds for the job, ignoring interrupts and restoring the flag afterwards
            boolean interrupted = false;
            try {
                // Two seconds is 2,000,000,000 ns; an interrupt at 0.5 s recomputes remaining from
                // end as about 1,500,000,000 ns.
                long remaining = TimeUnit.SECONDS.toNanos(2L);
                long end = System.nanoTime() + remaining;
                while (true) {
                    try {
                        // A timeout also breaks out, so the result is set after about two seconds
                        // even if the job has not finished.
                        latch.await(remaining, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // Measured against the fixed deadline so repeated interrupts never stretch
                        // the total wait past two seconds.
                        remaining = end - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached after the job finishes or after the two seconds pass; the same result object is
        // set either way.
        completer.set(result);
    }

    @Override
    public void run(StyleLoaded styleLoaded) {
    }

    public StyleLoadedCompletionCallback(boolean flag, MapboxMap mapboxMap, PredictiveCacheController predictiveCacheController, TileStore tileStore) {
        this.flag = flag;
        this.first = mapboxMap;
        this.second = predictiveCacheController;
        this.third = tileStore;
    }
}
