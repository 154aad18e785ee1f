/*
 * Suspends collecting the view model's location state, handing each value to SatelliteMapCollector
 * kind 1.
 */
package app.satellitemap.ui

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity

suspend fun SatelliteMapActivity.observeState() {
    viewModel.locationState.collect(SatelliteMapCollector(this, 1))
}
