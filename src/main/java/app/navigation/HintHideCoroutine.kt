/*
 * Waits 1.5 seconds, hides the info and sheet views, then cancels the activity's mainScope. It
 * must run on the main thread because it changes view visibility.
 */
package app.navigation

import android.view.View
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun hintHideCoroutine(activity: NavigationMapActivity) {
    delay(1500L)
    (activity.binding.infoView as View).visibility = View.GONE
    activity.binding.sheetView.visibility = View.GONE
    if ((activity.binding.infoView as View).visibility == View.GONE) {
        activity.mainScope.cancel()
    }
}
