/*
 * Suspends until the producer closes; a handler other than FlowHandlerImpl fails the cast.
 */
package com.google.android.gms.internal.measurement

import flow.FlowHandler
import flow.FlowHandlerImpl

/** App code under a library package: waits until a billing flow producer is closed. */
object ChannelAwait {
    suspend fun awaitClosed(handler: FlowHandler) = (handler as FlowHandlerImpl).awaitClosed()
}
