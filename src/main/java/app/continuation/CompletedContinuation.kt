/*
 * Immutable record of a result value plus optional cancellation handlers and cause; every extra
 * field defaults to null.
 */
package app.continuation

import app.functions.CancellationCallback

@PublishedApi
internal data class CompletedContinuation(
    val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: CancellationCallback? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
