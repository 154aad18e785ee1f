/*
 * Passes the routes held in RouteHolder, at most once, to a SwitchCollector in mode 3 for the
 * given activity.
 */
package app.navigation

import android.util.Log
import app.common.RouteHolder
import app.dispatch.SwitchCollector
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun allCheckPointCollector(activity: NavigationMapActivity) {
    val list=RouteHolder.currentRoutes
    Log.d("TAG", "AllNavigationCheckPoint: ${list?.size}")
    // The read runs on the IO dispatcher, and null routes emit nothing, so the collector is never
    // called for them.
    flow {
        RouteHolder.currentRoutes?.let {
            emit(it)
        }}.flowOn(Dispatchers.IO).collect(SwitchCollector(activity, 3))
}
