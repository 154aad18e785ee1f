package app.image;

import app.dispatch.LazyInvoker;

import R3.E_2;
import R3.h0_2;

/**
 * Runs its work through an interruptible coroutine block.
 */
public final class BodyFetcher implements SuspendingAction {
    public final ResponseBody body;
    public final w.m_2 options;

    public BodyFetcher(ResponseBody body, w.m_2 options) {
        this.body = body;
        this.options = options;
    }

    @Override
    public final Object run(v3.d completion) {
        // The result of E_2.K is returned unchanged, so any suspension passes straight back to the
        // caller.
        return E_2.K(v3.k.s,  new h0_2(new LazyInvoker(this, 25),null), (x3.c)completion);
    }
}
