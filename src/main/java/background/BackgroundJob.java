/*
 * A single-method job that takes nothing and returns nothing.
 */
package background;

/**
 * Work run once on a background thread.
 */
public interface BackgroundJob {
    void run();
}
