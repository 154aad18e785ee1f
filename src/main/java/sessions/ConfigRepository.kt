/*
 * Suspending load contract with a nullable key and an untyped result.
 */
package sessions

/** Loads the stored session configs, refreshing them first when asked with a key. */
abstract class ConfigRepository {
    abstract suspend fun loadConfig(key: Any?): Any?
}
