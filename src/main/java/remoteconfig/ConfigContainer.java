/*
 * Immutable pair of fetched config JSON and its fetch time, both set once in the constructor.
 */
package remoteconfig;

import org.json.JSONObject;

/**
 * A fetched set of config values with the time they were fetched.
 */
public final class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTimeMillis;

    public ConfigContainer(JSONObject configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
