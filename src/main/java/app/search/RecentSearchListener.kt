/*
 * Two callbacks: one receives the picked RecentSearchTable with its origin flag, the other only a
 * row's id.
 */
package app.search

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable

/**
 * Implemented by every screen that hosts SearchFragment, and by the fragment itself for its rows:
 * an address was picked (isRecentPicked when it came from the recent list), or a recent row's
 * delete was clicked.
 */
interface RecentSearchListener {
    fun onRecentSearchSelected(recentSearch: RecentSearchTable, isRecentPicked: Boolean)
    /**
     * Receives recentID only, so the receiver must find or delete the row by that string.
     */
    fun onItemClicked(id: String)
}
