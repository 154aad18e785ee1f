/*
 * Routes one two-argument callback to screen-specific work chosen by kind, casting target and
 * first to the types that kind expects. A target or argument of the wrong type throws
 * ClassCastException instead of being ignored. No branch reads the second argument, so positions
 * passed by callers have no effect here.
 */
package app.dispatch

import android.app.Dialog
import android.content.Intent
import android.widget.EditText
import app.dialogs.isNetworkAvailable
import app.dialogs.loadInterstitialAd
import app.dalletro.FamousPlaceClickAction
import com.google.android.gms.internal.measurement.h2
import flow.ResultSink
import com.talronex.earthmap.navigation.travel.freeGPS.models.AppLanguageModel
import com.talronex.earthmap.navigation.travel.freeGPS.models.FamousPlaceItemModel
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.NearbyPlacesModel
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyPlacesActivity

/**
 * One two-argument callback for several owners; kind picks the body.
 * 0: a language row was tapped (model, position): only that language is marked selected, and the
 *    list is filtered again with the current search text, so the screen shows the new selection.
 * 1: a famous place was tapped (model, position): with the DalleTro interstitial switch (h2.f) on and
 *    a network, the loading dialog covers the screen while the interstitial loads; otherwise the map
 *    opens at once.
 * 2: a nearby-place category was tapped (model, position): opens the Geoapify results for it.
 * 7 and others: the purchase result (success, purchase): sends the success flag to the purchase flow
 *    (target) and closes it.
 */
class LanguageActionHandler(private val target: Any, private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> with(target as AppLanguagesActivity) {
                val model = first as AppLanguageModel
                val vm = viewModel.value
                // mapTo fills a fresh ArrayList instead of editing items in place. Every entry
                // whose code equals model.code is marked, so two entries sharing one code would
                // both be selected.
                vm.items = vm.items.mapTo(ArrayList()) { it.copy(isSelected = it.code == model.code) }
                // Filtering again with the search box's text shows the new selection and keeps the
                // current search; labelView must be an EditText or the cast throws.
                vm.filter((binding.labelView as EditText).text.toString())
            }
            1 -> with(target as DalleTroActivity) {
                val model = first as FamousPlaceItemModel
                // h2.f is tested first, so the network check runs only when the switch is on.
                if (h2.f && isNetworkAvailable()) {
                    (dialogLazy.value as Dialog).show()
                    // Both callbacks are FamousPlaceClickAction for the same model, told apart
                    // only by their codes 0 and 1.
                    loadInterstitialAd(
                        "ca-app-pub-0000000000000000/0000000000",
                        FamousPlaceClickAction(this, model, 0),
                        FamousPlaceClickAction(this, model, 1)
                    )
                } else {
                    // The map screen receives the place's name under the places key, next to its
                    // coordinates.
                    startActivity(
                        Intent(this, DalleTroMapActivity::class.java).putExtra("latitude", model.latitude)
                            .putExtra("longitude", model.longitude).putExtra("places", model.name)
                    )
                }
            }
            2 -> with(target as NearbyPlacesActivity) {
                val model = first as NearbyPlacesModel
                startActivity(
                    Intent(this, NearbyGeoApifyActivity::class.java).putExtra("drawableImg", model.imgId)
                        .putExtra("localName", model.translateName).putExtra("itemName", model.key)
                )
            }
            else -> {
                // The Boolean is offered before close(null), which ends the sink normally without
                // a cause; first must be a non-null Boolean.
                val sink = target as ResultSink
                sink.offer(first as Boolean)
                sink.close(null)
            }
        }
    }
}
