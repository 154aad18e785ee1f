/*
 * Carries the fields BitmapDecoder.run keeps across suspension, and calls run again with itself
 * when resumed.
 */
package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Semaphore;

/**
 * Continuation state for {@link BitmapDecoder#run}.
 */
public final class SuspendContinuation extends ContinuationImpl {

    public final BitmapDecoder owner;
    public Object savedValue;
    public Semaphore savedRequest;
    public Object result;
    public int label;

    public SuspendContinuation(BitmapDecoder instance, Continuation completion) {
        super(completion);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label so run can tell a resumed call from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
