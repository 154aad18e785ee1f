/*
 * Keeps ConfigFetcher.fetchConfig's step label, last result, a Mutex and a pending value across
 * suspensions. invokeSuspend stores the result, sets the label's sign bit to flag a resume and
 * re-enters fetchConfig with itself.
 */
package sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public Object pendingValue;
    public Mutex heldLock;
    public int label;
    public Object result;
    public final ConfigFetcher fetcher;

    public ConfigFetchContinuation(final ConfigFetcher fetcher, final ContinuationImpl continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchConfig(this);
    }
}
