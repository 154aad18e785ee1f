/*
 * Suspend remote-settings fetch, plus getters for the sampling rate, session timeout and enabled
 * flag.
 */
package sessions;

import kotlin.coroutines.Continuation;
import time.TimeSpan;

public interface RemoteConfigSource {
    Object fetchConfig(Continuation continuation);

    Double getSamplingRate();

    TimeSpan getSessionTimeout();

    Boolean getSessionsEnabled();
}
