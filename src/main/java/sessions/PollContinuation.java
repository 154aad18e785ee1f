/*
 * Carries Poller.poll's step label, last result and a saved Poller across suspensions;
 * invokeSuspend records the result, flags the label's sign bit as a resume and calls poll again
 * with itself.
 */
package sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public int label;
    public Poller savedPoller;
    public Object result;
    public final Poller poller;

    public PollContinuation(final Poller poller, final ContinuationImpl continuation) {
        super(continuation);
        this.poller = poller;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.poller.poll(this);
    }
}
