/*
 * Two callback contracts: a ValueHandler receives a ValueProvider and may call its get later.
 */
package deferred

/** Supplies a dependency that may become available later. */
interface ValueProvider {
    fun get(): Any?
}

/** Hands a deferred dependency's provider on once it is available. */
interface ValueHandler {
    fun forwardToBoth(provider: ValueProvider)
}
