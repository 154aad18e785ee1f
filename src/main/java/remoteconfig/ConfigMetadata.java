/*
 * Stores the failed-fetch count and backoff end time in SharedPreferences, with one lock object
 * ordering the writers that use it.
 */
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Fetch status and backoff kept in preferences; writes are made under lock.
 */
public final class ConfigMetadata {
    /** The backoff end meaning "no backoff". */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * NO_BACKOFF_TIME is stored as -1; both values go into one editor, so apply() commits them
     * together, asynchronously.
     */
    public void setBackoff(int numFailedFetches, Date backoffEndTime) {
        synchronized (lock) {
            preferences.edit()
                    .putInt("num_failed_fetches", numFailedFetches)
                    .putLong("backoff_end_time_in_millis", backoffEndTime.getTime())
                    .apply();
        }
    }
}
