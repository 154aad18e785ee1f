/*
 * Declares the Room database at schema version 3 over the recent-search and saved-location
 * entities, without exporting the schema. It exposes one DAO per table, which the generated
 * subclass supplies.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.data.room

import androidx.room.Database
import androidx.room.RoomDatabase

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable

import app.database.RecentSearchDao
import app.database.SavedLocationDao

@Database(
  entities = [RecentSearchTable::class, SavedLocationTable::class],
  version = 3,
  exportSchema = false
)
abstract class GPSMapDrivingDirectionDataBase : RoomDatabase() {
  abstract fun recentSearchDao(): RecentSearchDao
  abstract fun savedLocationDao(): SavedLocationDao
}
