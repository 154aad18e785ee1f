/*
 * Two ways to finish one pending result: either a value or a failure.
 */
package futures;

/**
 * Completes a pending result with a value or a failure.
 */
public interface ResultCompleter {
    void set(Object value);

    void setException(Exception exception);
}
