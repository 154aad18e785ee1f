package app.image;

/**
 * Continuation state for {@link TransformedFetcher#run}.
 */
public final class SuspendContinuation extends x3.c {

    public final TransformedFetcher owner;
    public Object savedValue;
    public a4.i savedRequest;
    public Object result;
    public int label;

    public SuspendContinuation(TransformedFetcher instance, x3.c completion) {
        super(completion);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed and keeps the lower bits of
        // label intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
