/*
 * Exposes the system wall-clock time in milliseconds as a no-argument function object.
 */
package app.core

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
