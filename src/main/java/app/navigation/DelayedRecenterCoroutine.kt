/*
 * Waits three seconds, then flies the map to the last known point, but only if the main scope is
 * still active and a point exists.
 */
package app.navigation

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun delayedRecenterCoroutine(activity: NavigationMapActivity) {
    delay(3000)
    if (activity.mainScope.isActive){
        activity.lastKnownPoint?.let {
            activity.flyToPoint(it)
        }
    }
}
