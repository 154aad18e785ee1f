/*
 * Holds a body and options and runs its work through LazyInvoker code 25 inside runInterruptible.
 * With EmptyCoroutineContext the block stays on the caller's dispatcher, and cancelling the
 * coroutine interrupts the blocked thread.
 */
package app.image;

import app.dispatch.LazyInvoker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.InterruptibleKt;
import request.Options;

/**
 * Runs its work through an interruptible coroutine block.
 */
public final class SvgDocumentDecoder implements SuspendingAction {
    public final ImageSource body;
    public final Options options;

    public SvgDocumentDecoder(ImageSource body, Options options) {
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
