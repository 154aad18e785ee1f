// Stands in for Firebase A/B Testing's component registrar (firebase-abt is not on the class path):
// builds the ABT component from the application context the container provides.
package com.google.firebase.abt.component;

import android.content.Context;

import container.ComponentSource;

public final class AbtRegistrar {
    /** The A/B testing component of one app: holds its context. */
    public static final class AbtComponent {
        public final Context context;

        AbtComponent(Context context) {
            this.context = context;
        }
    }

    public static Object createComponent(ComponentSource container) {
        return new AbtComponent((Context) container.get(Context.class));
    }
}
