/*
 * Writes straight to the DAO through the add use case's repository. The call suspends, so it must
 * run inside a coroutine.
 */
package app.search

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable

/** Stores a picked address as a recent search, replacing a row with the same id. */
suspend fun insertRecentSearch(viewModel: RecentSearchViewModel, row: RecentSearchTable) {
    viewModel.addRecentSearch.repository.dao.insertRecentSearch(row)
}
