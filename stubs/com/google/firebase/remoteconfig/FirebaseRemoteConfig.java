// Stands in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served here): only the members
// the splash calls. The in-app defaults are read from an XML resource in Remote Config's defaults format
// (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>). There is no backend to reach, so a fetch completes
// without new values, and the active values are the in-app defaults.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    /** One instance a process, as Firebase's default app has. */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            // Needs no initialized Firebase app, whereas the real getInstance throws
            // IllegalStateException when the default app is missing.
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads the defaults from the XML resource (of this process's application, as Firebase's start-up provider hands it). */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        // The parse runs on the calling thread and the returned task is already complete, whereas
        // Remote Config stores defaults in the background.
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName()) && key != null) {
                        // An entry with no value text is kept as the empty string, while Remote
                        // Config's own parser skips it with a warning.
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            // A parse error fails the task and leaves the old defaults in place, while Remote
            // Config logs the error and keeps the entries read so far.
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** No backend answers, so nothing new is activated: the result is false and the defaults stay active. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** As Remote Config reads a boolean: "1", "true", "t", "yes", "y", "on" (any case) are true; anything else false. */
    public boolean getBoolean(@NonNull String key) {
        return TRUE_VALUES.contains(getString(key).trim().toLowerCase(java.util.Locale.ROOT));
    }

    /** A value that is not a whole number reads as 0. */
    public long getLong(@NonNull String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
