/*
 * Declares a single callback that receives the failing exception.
 */
package app.listeners

/** Told when a background operation fails. */
interface FailureListener {
    fun onError(error: Exception)
}
