package app.search

import app.database.RecentSearchDaoImpl

/**
 * Deletes every recent search. It does not switch dispatchers, so the caller's context applies.
 */
suspend fun StatsViewModel.ClearAllRecentSearches() {
    (deleteAllRecentSearches.repository.dao as RecentSearchDaoImpl).deleteAllRecentSearch()
}
