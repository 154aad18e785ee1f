/*
 * Subclasses implement fetch; the metadata is fixed at construction and may be shared, so its lock
 * orders their writes with those of other holders.
 */
package remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/**
 * Fetches config values from the backend and records the outcome in its metadata.
 */
public abstract class RemoteConfigFetcher {
    public final ConfigMetadata metadata;

    public RemoteConfigFetcher(ConfigMetadata metadata) {
        this.metadata = metadata;
    }

    /** Fetches once the installation task completes, unless fetched within minimumInterval ms. */
    public abstract Task<Object> fetch(Task<Object> installationTask, long minimumInterval, HashMap<String, String> customHeaders);
}
