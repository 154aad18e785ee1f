package app.session

import app.core2.Subscriber
import app.sync.SyncLock

/**
 * Holds a lock and an optional subscriber, which stays null until assigned.
 */
private data class Dependency(
    val mutex: SyncLock,
    var subscriber: Subscriber? = null
)
