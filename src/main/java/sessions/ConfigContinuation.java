/*
 * Saves ConfigRepository.loadConfig's step label and last result across a suspension; resuming
 * re-enters loadConfig with this object.
 */
package sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRepository repository;

    public ConfigContinuation(final ConfigRepository repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadConfig(null, this);
    }
}
