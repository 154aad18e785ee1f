/*
 * Uses the DAOs bound in Koin against the app's database, reading each table through the first
 * emission of its fetch flow.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.data.room

import app.database.RecentSearchDao
import app.database.SavedLocationDao
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import testsupport.AppTest

/** The hand-written DAOs over the app's database: REPLACE on the same id, read back, delete one, delete all. */
@Suppress("UNCHECKED_CAST")
class GPSMapDrivingDirectionDataBaseTest : AppTest() {
    @Test
    fun recentSearchWithTheSameIdReplacesTheRow() = runBlocking {
        val dao = GlobalContext.get().get<RecentSearchDao>()
        dao.insertRecentSearch(RecentSearchTable("id", "Old address", 1.0, 2.0))
        // Both rows share the id, so the second insert replaces the first and only the new address
        // and coordinates remain.
        dao.insertRecentSearch(RecentSearchTable("id", "New address", 3.0, 4.0))
        assertEquals(listOf(RecentSearchTable("id", "New address", 3.0, 4.0)),
            (dao.fetchAllRecentSearch() as Flow<List<RecentSearchTable>>).first())
    }

    @Test
    fun savedLocationsRoundTrip() = runBlocking {
        val dao = GlobalContext.get().get<SavedLocationDao>()
        // A lambda, so each call reads the table afresh after the writes above it.
        val rows = { runBlocking { (dao.fetchAllSavedLocation() as Flow<List<SavedLocationTable>>).first() } }
        val home = SavedLocationTable("1", "Home", "Via Roma 1", "01-02-2025", "10:00", 41.9, 12.5)
        dao.insertSavedLocation(home.copy(locationName = "Old"))
        // home shares id 1 with the Old row and replaces it; Work adds id 2, giving the order
        // Home, Work.
        dao.insertSavedLocation(home)
        dao.insertSavedLocation(home.copy(locationID = "2", locationName = "Work"))
        assertEquals(listOf("Home", "Work"), rows().map { it.locationName })
        assertEquals(home, rows()[0])

        // Deleting id 1 leaves only id 2; deleteAllSavedLocation then empties the table.
        dao.deleteSavedLocationByID("1")
        assertEquals(listOf("2"), rows().map { it.locationID })
        dao.deleteAllSavedLocation()
        assertEquals(emptyList<SavedLocationTable>(), rows())
    }
}
