/*
 * Shows an app-open ad over the visible activity when the observed lifecycle starts. The activity
 * callbacks keep currentActivity pointing at the last started or resumed activity, and onStart
 * reads it. The static isDialogShowing flag is shared by every instance and blocks a second
 * attempt until the callbacks clear it.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dialogs.FullScreenAdCallback
import app.dialogs.createLoadingDialog
import app.dialogs.loadInterstitialAd
import app.dispatch.LazyInvoker
import app.dispatch.SwitchLambda
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.splash.SplashActivity

/**
 * App-open ad: when the app comes back to the foreground, covers the current screen with the loading
 * dialog and loads a full-screen ad. A failed load (SwitchLambda 18), a dismissed ad or one that
 * fails to show (LazyInvoker 26) clear the flag and dismiss the dialog. Skipped on the splash,
 * while an interstitial is on screen (h2.b), while a dialog is already up, and when h2.n is off.
 */
class DialogController : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private var currentActivity: Activity? = null

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        // Any one of these conditions skips the ad, as does a missing currentActivity on the line
        // above.
        if (!h2.n || h2.b || isDialogShowing || activity is SplashActivity || activity.isFinishing) return
        val dialog = activity.createLoadingDialog()
        // The flag is raised before the load starts, so another onStart during loading returns at
        // the check above.
        isDialogShowing = true
        dialog.show()
        activity.loadInterstitialAd(
            APP_OPEN_AD_ID,
            { ad ->
                ad.fullScreenContentCallback = FullScreenAdCallback(1, LazyInvoker(this, dialog))
                ad.show(activity)
            },
            SwitchLambda(this, dialog)
        )
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the current one, so a newer activity stays
        // tracked.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        const val APP_OPEN_AD_ID = "ca-app-pub-0000000000000000/0000000000"

        @JvmStatic
        var isDialogShowing = false

        @JvmStatic
        fun dismissDialog(dialog: Dialog) {
            // A dialog that is not showing is left alone, so repeated calls do nothing.
            if (dialog.isShowing) dialog.dismiss()
        }
    }
}
