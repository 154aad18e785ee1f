/*
 * Routes a callback by index: 0 shows a confirm alert when its Boolean argument is false, and any
 * other index finishes the activity.
 */
package app.compass

import app.dialogs.showConfirmAlert
import app.modules.ModuleFactory
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity

class CompassCallback(
    val activity: CompassActivity,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (index) {
            0 -> {
                // A null or non-Boolean argument makes this cast throw.
                if (!(argument as Boolean))
                    activity.showConfirmAlert(ModuleFactory(7), ModuleFactory(7))
            }
            else -> activity.finish()
        }
    }
}
