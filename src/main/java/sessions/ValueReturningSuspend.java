/*
 * Suspend lambda that always produces the ConfigValue given to its constructor. create ignores its
 * argument and copies the stored value, and invoke runs that copy at once. So the ConfigValue
 * passed to invoke never changes the result.
 */
package sessions;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ValueReturningSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigValue value;

    public ValueReturningSuspend(final ConfigValue value, final Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(final Object argument, final Continuation continuation) {
        return new ValueReturningSuspend(this.value, continuation);
    }

    @Override
    public final Object invoke(final Object configValue, final Object continuation) {
        return ((ValueReturningSuspend) this.create((ConfigValue) configValue, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows on a failed resume; when called through invoke the argument is always Unit.
        ResultKt.throwOnFailure(result);
        return this.value;
    }
}
