// Stands in for Firebase Common's component registrar (firebase-common is not on the class path):
// only the value cleaning used when reporting library versions.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** A value safe for the version header: spaces and slashes become underscores. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
