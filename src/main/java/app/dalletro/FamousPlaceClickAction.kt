package app.dalletro

import android.app.Dialog
import android.content.Intent
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.talronex.earthmap.navigation.travel.freeGPS.models.FamousPlaceItemModel
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroMapActivity
import app.dialogs.showInterstitialAd

/**
 * kind 0 shows the interstitial in value and passes DispatchFunction(0), which opens the same map;
 * other kinds close the dialog and open the map now.
 */
class FamousPlaceClickAction(private val activity: DalleTroActivity, private val model: FamousPlaceItemModel, private val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Unit {
        when(kind) {
            0 -> showInterstitialAd(activity, value as InterstitialAd, DispatchFunction(0, activity, model))
            else -> {
                (activity.dialogLazy.value as Dialog).dismiss()
                // The extras must match DispatchFunction kind 0: latitude, longitude and places.
                activity.startActivity(
                    Intent(activity, DalleTroMapActivity::class.java).putExtra("latitude", model.latitude).putExtra("longitude", model.longitude).putExtra("places", model.name)
                )
            }
        }

    }
}
