// Stand-in for Google UMP consent (user-messaging-platform, not served here): consent is not required, ads may be requested, every callback is called.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
