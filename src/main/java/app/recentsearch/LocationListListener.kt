/*
 * Callback contract through which the saved-locations list reports a tapped row, one row's id to
 * delete, or a clear-all request.
 */
package app.recentsearch

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable

/** Implemented by the saved-locations screen: a row was tapped, a row's delete or "delete all" was pressed. */
interface LocationListListener {
    fun onLocationClicked(location: SavedLocationTable)
    fun onDeleteLocation(id: String)
    fun onDeleteAllLocations()
}
