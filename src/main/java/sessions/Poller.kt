/*
 * Suspending poll contract; subclasses define its untyped, nullable result.
 */
package sessions

/** Polls for changed session settings. */
abstract class Poller {
    abstract suspend fun poll(): Any?
}
