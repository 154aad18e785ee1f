/*
 * When a consent form is dismissed, passes the splash callback a Boolean about whether ads may be
 * requested.
 */
package app.dialogs;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.splash.SplashCallbacks;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentInformation consentInformation;

    public final SplashCallbacks callback;

    public ConsentDismissListener(ConsentInformation consentInformation, SplashCallbacks callback) {
        this.consentInformation = consentInformation;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // Without an error the answer is the stored consent state. After any form error, TRUE is
        // passed regardless of consent.
        if (formError == null) {
            callback.invoke(consentInformation.canRequestAds());
        } else {
            callback.invoke(Boolean.TRUE);
        }

    }
}
