/*
 * A contract for a service that reports whether it is ready and can be shut down.
 */
package app.net;

public interface ManagedService {
    boolean isReady();

    void shutdown();
}
