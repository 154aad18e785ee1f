// Stand-in for Google Mobile Ads (play-services-ads, not served here): there is no ad network, so every load fails with "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /**
     * Takes no cause or response info, unlike the SDK's LoadAdError.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer to every load here, delivered later on the main thread as the SDK does. */
    static void deliverNoFill(Callback callback) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(error));
    }

    interface Callback {
        void onFailed(LoadAdError error);
    }
}
