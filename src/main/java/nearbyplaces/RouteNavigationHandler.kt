/*
 * Handles two steps toward route navigation for one chosen place, selected by kind. Kind 0
 * receives a loaded interstitial ad and shows it with a follow-up callback bound to the same
 * activity and place. Any other kind receives a string, closes the activity's dialog and opens the
 * route map screen.
 */
package nearbyplaces

import android.content.Intent
import app.dialogs.showInterstitialAd
import app.dalletro.DispatchFunction
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.Feature
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity

class RouteNavigationHandler(
    private val activity: NearbyGeoApifyActivity,
    private val feature: Feature,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val interstitialAd = param as InterstitialAd

                activity.showInterstitialAd(
                    interstitialAd,
                    DispatchFunction(
                        3,
                        activity,
                        feature
                    )
                )
            }

            else -> {
                param as String
                // Reading the lazy value creates the dialog if it does not exist yet, and the next
                // line dismisses it.
                val dialog = activity.dialogLazy.value

                dialog.dismiss()

                // The route map receives the place's coordinates and the activity's local name as
                // extras.
                activity.startActivity(
                    Intent(
                        activity,
                        NearbyRouteMapActivity::class.java
                    ).putExtra("localName", activity.localName)
                        .putExtra("latitude", feature.properties.lat)
                        .putExtra("longitude", feature.properties.lon)
                )
            }
        }
    }
}
