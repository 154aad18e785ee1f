/*
 * Handles the saved-location list's clicks and ad callbacks, and the index picks the action. Index
 * 0 closes the screen. Index 1 opens the map screen, either directly or after first trying to load
 * an interstitial ad. Index 2 shows the loaded ad, and any other index dismisses the activity's
 * dialog and opens the map screen. Index 1 creates handlers 2 and 3 as the two callbacks it passes
 * to loadInterstitialAd.
 */
package app.savedlocation

import android.app.Dialog
import android.content.Intent
import android.view.View
import app.dialogs.isNetworkAvailable
import app.dialogs.loadInterstitialAd
import app.dialogs.showInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SavedLocationListActivity

internal class SavedLocationListClickHandler(
    private val activity: SavedLocationListActivity,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The cast only checks the type; a value that is not a View throws
                // ClassCastException.
                value as View
                activity.finish()
            }
            1 -> {
                value as View
                if (h2.i && isNetworkAvailable(
                        activity
                    )
                ) {
                    (activity.dialogLazy.value as Dialog).show()
                    // The dialog is shown before loading starts, and the index 3 branch dismisses
                    // it.
                    loadInterstitialAd(
                        activity,
                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                        SavedLocationListClickHandler(activity, 2),
                        SavedLocationListClickHandler(activity, 3)
                    )
                } else {
                    val intent = Intent(
                        activity,
                        SaveLocationMapActivity::class.java
                    )
                    activity.startActivity(intent)
                }
            }
            2 -> {
                // If value is of the wrong type, the cast throws ClassCastException.
                val ad = value as InterstitialAd
                showInterstitialAd(
                    activity,
                    ad,
                    LocationListDismissAction(activity, 1)
                )
            }
            else -> {
                // Covers index 3 and any higher index; the value must be a String.
                value as String
                (activity.dialogLazy.value as Dialog).dismiss()
                val intent = Intent(
                    activity,
                    SaveLocationMapActivity::class.java
                )
                activity.startActivity(intent)
            }
        }
    }
}
