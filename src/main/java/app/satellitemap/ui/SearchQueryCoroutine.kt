/*
 * Collects the geocoding results for the query into SatelliteMapCollector kind 0, then hides the
 * keyboard.
 */
package app.satellitemap.ui

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import app.dialogs.hideKeyboard

suspend fun SatelliteMapActivity.searchQuery(query: String) {

    viewModel.getLocationFromAddress(query).collect(SatelliteMapCollector(this, 0))

    // The keyboard is hidden only after the flow completes, so while collection runs it stays
    // open.
    hideKeyboard()
}
