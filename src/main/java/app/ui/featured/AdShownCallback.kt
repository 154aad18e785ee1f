/*
 * One function-object class serves three screens. kind decides which type the untyped owner is
 * cast to, and index is passed to that screen's opener.
 */
package app.ui.featured

import android.app.Dialog
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity

/**
 * Runs once the interstitial is dismissed or fails to show: closes the loading dialog, then opens
 * the chosen screen. kind 0: MapToolsFragment, 1: UtilitiesFragment, 2: MainActivity.
 */
class AdShownCallback(private val owner: Any, private val index: Int, private val kind: Int) : () -> Unit {

    override fun invoke() {
        // If kind does not match the owner's real class, the cast throws ClassCastException.
        when (kind) {
            0 -> (owner as MapToolsFragment).apply {
                (adDialog.value as Dialog).dismiss()
                openScreen(index)
            }
            1 -> (owner as UtilitiesFragment).apply {
                (adDialog.value as Dialog).dismiss()
                openScreen(index)
            }
            else -> (owner as MainActivity).apply {
                // In every branch the dialog is dismissed before the next screen opens.
                featureDialog.value.dismiss()
                startFeatureActivity(index)
            }
        }
    }
}
