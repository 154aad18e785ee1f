// Stands in for Firebase Sessions' session data (firebase-sessions with these classes is not on the
// class path): the stored session, new session ids, and the repository that hands sessions to its
// subscribers.
package com.google.firebase.sessions

import app.session.SessionDetails
import java.util.UUID

/** The current session, when the app last went to the background, and per-process data. */
internal data class SessionData(
    val sessionDetails: SessionDetails,
    val backgroundTime: Long?,
    val processDataMap: Map<String, Any?>?
)

/** Makes the id of each new session. */
internal class SessionGenerator {
    fun generateNewSession(currentSession: SessionDetails?): SessionDetails =
        SessionDetails(UUID.randomUUID().toString().replace("-", "").lowercase())
}

/** Reads and writes session data; a fresh session is made when stored data is unreadable. */
internal class SessionDataSerializer(val sessionGenerator: SessionGenerator)

/** Why subscribers are told about a session. */
internal enum class NotificationType { GENERAL }

/** Holds this process's session data and tells every subscriber of a session change. */
internal class SharedSessionRepositoryImpl(
    var localSessionData: SessionData,
    private val subscribers: List<(String, NotificationType) -> Unit>
) {
    fun notifySubscribers(sessionId: String, type: NotificationType) {
        subscribers.forEach { it(sessionId, type) }
    }
}
