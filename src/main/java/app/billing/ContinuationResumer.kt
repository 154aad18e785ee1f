/*
 * Reports a finished connection by sending true into the flow's result sink and then closing that
 * sink.
 */
package app.billing

import functions.ValueProvider
import flow.FlowHandler
import flow.ResultSink

internal class ContinuationResumer(
    val continuation: FlowHandler?
) : ValueProvider {
    override fun invoke(): Any {
        val sink = continuation as ResultSink
        sink.offer(true)
        sink.close(null)
        return Unit
    }
}
