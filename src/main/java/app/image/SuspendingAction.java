package app.image;

/**
 * Work started with a completion that returns its outcome.
 */
public interface SuspendingAction {

    public Object run(v3.d completion);
}
