/*
 * Adapts a callbackFlow's ProducerScope to callback interfaces. Callbacks push values with offer
 * and end the flow with close, while the flow body suspends in awaitClosed until then.
 */
package flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** The producer side of a callbackFlow, as the billing callbacks receive it. */
interface FlowHandler

/** Sends one value into the flow, or closes it. */
interface ResultSink {
    fun offer(value: Any?): Boolean
    fun close(cause: Throwable?): Boolean
}

/**
 * Wraps a callbackFlow's ProducerScope: offer = trySend, close = close; onProductsLoaded and
 * onFinished are the product-query names for the same two.
 */
@Suppress("UNCHECKED_CAST")
class FlowHandlerImpl(scope: ProducerScope<*>) : FlowHandler, ResultSink {
    private val producer = scope as ProducerScope<Any?>

    /**
     * trySend never suspends. A full or closed channel makes it return false instead of throwing.
     */
    override fun offer(value: Any?): Boolean = producer.trySend(value).isSuccess

    override fun close(cause: Throwable?): Boolean = producer.close(cause)

    fun onProductsLoaded(value: Any?) = offer(value)

    fun onFinished(cause: Throwable?) = close(cause)

    /** Suspends until the flow is closed or its collector goes away. */
    suspend fun awaitClosed() = producer.awaitClose()
}
