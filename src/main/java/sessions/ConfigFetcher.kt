/*
 * Suspending fetch contract; callers cast its untyped, nullable result.
 */
package sessions

/** Fetches the remote session settings. */
abstract class ConfigFetcher {
    abstract suspend fun fetchConfig(): Any?
}
