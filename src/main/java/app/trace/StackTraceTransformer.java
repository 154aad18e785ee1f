/*
 * A single-method contract that maps one array of stack trace elements to another.
 */
package app.trace;

public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] stackTrace);
}
