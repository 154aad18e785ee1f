/*
 * Pairs a coroutine Mutex with a mutable subscriber slot that starts out null.
 */
package app.session

import app.core.Subscriber
import kotlinx.coroutines.sync.Mutex

private data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
