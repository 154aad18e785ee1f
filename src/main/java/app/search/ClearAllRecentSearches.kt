/*
 * Empties the recent search store through the delete-all use case's DAO, cast to
 * RecentSearchDaoImpl.
 */
package app.search

import app.database.RecentSearchDaoImpl

suspend fun RecentSearchViewModel.clearAllRecentSearches() {
    (deleteAllRecentSearches.repository.dao as RecentSearchDaoImpl).deleteAllRecentSearch()
}
