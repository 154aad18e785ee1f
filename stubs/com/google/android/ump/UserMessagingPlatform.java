// Stand-in for Google UMP consent (user-messaging-platform, not served here): consent is not required, ads may be requested, every callback is called.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        private boolean updated;

        // Before any update the status is UNKNOWN, yet canRequestAds still gives true, unlike the
        // SDK, where an unknown status does not allow ads.
        @Override
        public int getConsentStatus() { return updated ? ConsentStatus.NOT_REQUIRED : ConsentStatus.UNKNOWN; }

        /** No consent is required here, so ads may be requested. */
        @Override
        public boolean canRequestAds() { return true; }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            updated = true;
            // Succeeds within the call and never calls onFailure, and the params are ignored; the
            // real update asks a server and answers later.
            onSuccess.onConsentInfoUpdateSuccess();
        }
    };

    public static ConsentInformation getConsentInformation(Context context) { return CONSENT_INFORMATION; }

    /** No form is required, so the listener hears a dismissal without error at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
