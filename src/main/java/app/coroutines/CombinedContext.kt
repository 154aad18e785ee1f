/*
 * A coroutine context stored as a chain, each node putting one element in front of the rest.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A coroutine context made of one element and the rest (left); the element wins on lookup. */
class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        element[key] ?: left[key]

    /**
     * Visits left first and element last, so the oldest element comes first.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Removing element's own key leaves just left.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left means the key was absent, so this same node is returned.
            newLeft === left -> this
            // When the rest empties, the lone element is the whole context: removing A from [A, B]
            // returns B.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
