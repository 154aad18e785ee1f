/*
 * Suspends until the activity is destroyed, running observeState in a new coroutine each time the
 * activity reaches STARTED and cancelling it when the activity stops.
 */
package app.satellitemap.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity

suspend fun SatelliteMapActivity.repeatOnStartedSatelliteMap() {
    // Location states are observed while the screen is started, and again after each restart.
    repeatOnLifecycle(Lifecycle.State.STARTED) { observeState() }
}
