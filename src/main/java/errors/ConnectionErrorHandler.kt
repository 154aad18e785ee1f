/*
 * A single public flag that starts false; callers set and read it directly.
 */
package errors

/** Remembers that a write failed with an IOException, so the half-written result can be dropped. */
class ConnectionErrorHandler {
    @JvmField
    var hasErrors: Boolean = false
}
