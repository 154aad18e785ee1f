/*
 * Nothing is queued and no thread is switched, so exceptions from the command reach the caller of
 * execute.
 */
package executors

import java.util.concurrent.Executor

/** Runs each command at once on the calling thread; one shared instance. */
object DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
