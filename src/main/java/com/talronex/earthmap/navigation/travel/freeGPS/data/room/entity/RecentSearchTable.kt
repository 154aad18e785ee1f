/*
 * Room entity for one recent search: an address with its coordinates, keyed by a string ID that
 * must be unique.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "RecentSearchTable")
data class RecentSearchTable(
  @PrimaryKey
  val recentID: String,
  val recentAddress: String,
  val recentLatitude: Double,
  val recentLongitude: Double
)
