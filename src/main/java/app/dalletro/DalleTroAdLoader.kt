/*
 * A no-argument callback for the DalleTro screen: kind 0 hides the ad container and returns Unit,
 * and any other kind returns the result of createLoadingDialog for the activity.
 */
package app.dalletro

import app.dialogs.createLoadingDialog
import app.dialogs.hideView
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroActivity

class DalleTroAdLoader(private val activity: DalleTroActivity, private val kind : Int): () -> Any {

    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                hideView(activity.binding.adContainer)
                Unit
            }
            else -> createLoadingDialog(activity)
        }
    }
}
