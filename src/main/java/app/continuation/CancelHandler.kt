/*
 * Subclasses get the cause, or null when the cancellation carried none.
 */
package app.continuation

/** Runs when the continuation it belongs to is cancelled. */
abstract class CancelHandler {
    abstract fun invoke(cause: Throwable?)
}
