/*
 * Stops an executor in two stages so that it ends within about two seconds.
 */
package app.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Shutdown hook body: stops the executor, waits up to 2 seconds for queued work, then forces it.
 */
class ExecutorShutdownTask(private val executor: ExecutorService) : Runnable {
    override fun run() {
        executor.shutdown()
        try {
            // shutdownNow interrupts tasks still running and drops queued ones; an interrupt while
            // waiting forces the same step.
            if (!executor.awaitTermination(2, TimeUnit.SECONDS)) executor.shutdownNow()
        } catch (e: InterruptedException) {
            executor.shutdownNow()
        }
    }
}
