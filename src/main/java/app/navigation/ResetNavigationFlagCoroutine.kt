/*
 * After four seconds, sets followCamera to false, which turns on the zoom check in
 * CameraChangeListener.
 */
package app.navigation

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import kotlinx.coroutines.delay

suspend fun resetNavigationFlagCoroutine(activity: NavigationMapActivity) {
    delay(4000)
    activity.followCamera = false
}
