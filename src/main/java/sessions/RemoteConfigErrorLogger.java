/*
 * Suspend lambda that logs a failed remote-config fetch. invoke builds a fresh instance through
 * create holding the message, runs invokeSuspend at once and returns Unit. Nothing suspends.
 */
package sessions;

import android.util.Log;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RemoteConfigErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object errorMessage;

    @Override
    public final Continuation create(Object message, final Continuation continuation) {
        RemoteConfigErrorLogger remoteConfigErrorLogger = new RemoteConfigErrorLogger(2, continuation);
        remoteConfigErrorLogger.errorMessage = message;
        return remoteConfigErrorLogger;
    }

    @Override
    public final Object invoke(Object message, final Object continuation) {
        // The message must be a String; any other type throws ClassCastException before anything
        // is logged.
        RemoteConfigErrorLogger remoteConfigErrorLogger = (RemoteConfigErrorLogger) this.create((String) message, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        remoteConfigErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // For example, message "timeout" logs "Error failed to fetch the remote configs: timeout",
        // and a null message prints as "null".
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.errorMessage);
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 means the message and the continuation.
     */
    public RemoteConfigErrorLogger(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }
}
