/*
 * Acquires a permit from a shared semaphore, decodes through an interruptible block and hands the
 * permit back, so the factory's limit caps how many decodes run at once. run is a hand-written
 * coroutine state machine: label 0 waits for the permit and label 1 resumes after it.
 */
package app.image;

import app.dispatch.LazyInvoker;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.InterruptibleKt;
import kotlinx.coroutines.sync.Semaphore;
import request.Options;

/**
 * Decodes a bitmap body once a permit of the shared semaphore is held; the decoding itself runs
 * interruptibly and the permit is released when it ends.
 */
public final class BitmapDecoder implements SuspendingAction {
    public final ImageSource source;
    public final Options options;
    public final Semaphore semaphore;
    public final ExifOrientationPolicy orientationPolicy;

    public BitmapDecoder(ImageSource source, Options options, Semaphore semaphore, ExifOrientationPolicy orientationPolicy) {
        this.source = source;
        this.options = options;
        this.semaphore = semaphore;
        this.orientationPolicy = orientationPolicy;
    }

    @Override
    public final Object run(Continuation completion) {
        SuspendContinuation continuation;
        // A continuation of ours with the sign bit set is being resumed; anything else starts anew.
        if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SuspendContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SuspendContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label is set to 1 and the semaphore saved before acquire, so a suspended acquire resumes
        // in the else branch and the finally releases the saved semaphore.
        if (continuation.label == 0) {
            continuation.label = 1;
            continuation.savedRequest = semaphore;
            if (semaphore.acquire(continuation) == suspended) {
                return suspended;
            }
        } else {
            // If the wait for the permit failed, this rethrows before the try, so no permit is
            // released that was never acquired.
            ResultKt.throwOnFailure(continuation.result);
        }
        try {
            return InterruptibleKt.runInterruptible(EmptyCoroutineContext.INSTANCE, new LazyInvoker(this, 24), continuation);
        } finally {
            // The release sits in finally, so a failed or interrupted decode still returns its
            // permit.
            continuation.savedRequest.release();
        }
    }
}
