/*
 * A single callback for the end of asynchronous work, whether it succeeded or failed.
 */
package listeners

/** Told when an operation ends: with null on success, or with its failure. */
interface CompletionListener {
    fun onComplete(exception: Exception?)
}
