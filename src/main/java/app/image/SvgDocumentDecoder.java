package app.image;

import app.dispatch.LazyInvoker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.InterruptibleKt;

/**
 * Runs its work through an interruptible coroutine block.
 */
public final class SvgDocumentDecoder implements SuspendingAction {
    public final ImageSource body;
    public final w.m_2 options;

    public SvgDocumentDecoder(ImageSource body, w.m_2 options) {
        this.body = body;
        this.options = options;
    }

    @Override
    public final Object run(Continuation completion) {
        // The result of runInterruptible is returned unchanged, so any suspension passes straight
        // back to the caller.
        return InterruptibleKt.runInterruptible(EmptyCoroutineContext.INSTANCE, new LazyInvoker(this, 25), completion);
    }
}
