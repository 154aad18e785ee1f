/*
 * Wraps a session identifier string with data-class equality and copy.
 */
package app.session

internal data class SessionDetails(
    val sessionId: String
)
