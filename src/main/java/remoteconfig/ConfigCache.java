/*
 * Mutable holder for the latest config task; null until assigned.
 */
package remoteconfig;

import com.google.android.gms.tasks.Task;

/**
 * Keeps the task of the config values last stored.
 */
public final class ConfigCache {
    public Task<ConfigContainer> cachedTask;
}
