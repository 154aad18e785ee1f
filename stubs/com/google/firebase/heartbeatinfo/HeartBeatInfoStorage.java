// Stands in for Firebase's heart-beat storage (firebase-common is not on the class path): the
// count key and the date format the stored heart beats are kept under.
package com.google.firebase.heartbeatinfo;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class HeartBeatInfoStorage {
    public static final Preferences.Key<Long> HEART_BEAT_COUNT_TAG = PreferencesKeys.longKey("fire-count");

    /** The UTC day of the given time, as yyyy-MM-dd. */
    public synchronized String getFormattedDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
