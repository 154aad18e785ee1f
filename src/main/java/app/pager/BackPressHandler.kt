/*
 * On the main screen, a back press first returns the pager to page 0. On page 0, a second press
 * within two seconds finishes the activity, and any other press shows a toast asking for another
 * press.
 */
package app.pager

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity

class BackPressHandler(
    val activity: MainActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.binding.viewPager.currentItem != 0) {
            activity.binding.viewPager.currentItem = 0
            return
        }
        if (activity.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            activity.toast?.cancel()
            activity.finish()
        } else {
            activity.toast = Toast.makeText(activity, activity.getString(R.string.press_back_again), Toast.LENGTH_SHORT)
            activity.toast?.show()
        }
        // Updated on every press at page 0: presses at 0 and 1500 ms exit, but presses at 0 and
        // 2500 ms only toast again.
        activity.lastBackPressTime = System.currentTimeMillis()
    }
}
