/*
 * Routes a menu click by mode. Modes 0 to 3 ask the activity to request location and open screens
 * 1 to 4, mode 4 starts the subscription screen, and any other mode starts the settings screen.
 */
package app.pager

import android.content.Intent
import android.view.View
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium.SubcriptionProScreenActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.settings.SettingActivity

class MenuClickHandler(
    val activity: MainActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(view: Any?) {
        // The argument must be a View, or this throws ClassCastException before any action runs.
        view as View
        when (mode) {
            0 -> {
                // Each mode from 0 to 3 passes the mode plus one, so mode 2 opens screen 3.
                activity.requestLocationAndOpen(1)
            }

            1 -> {
                activity.requestLocationAndOpen(2)
            }

            2 -> {
                activity.requestLocationAndOpen(3)
            }

            3 -> {
                activity.requestLocationAndOpen(4)
            }

            4 -> {
                activity.startActivity(Intent(activity, SubcriptionProScreenActivity::class.java))
            }

            else -> {
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }
        }
    }
}
