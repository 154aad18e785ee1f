package app.image;

import kotlin.coroutines.Continuation;

/**
 * A single operation run with a coroutine continuation as its completion.
 */
public interface SuspendingAction {

    public Object run(Continuation completion);
}
