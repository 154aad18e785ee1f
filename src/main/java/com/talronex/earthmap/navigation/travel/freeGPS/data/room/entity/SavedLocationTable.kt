/*
 * Room entity for a saved place, keyed by a string ID; its date and time are stored as plain
 * strings beside the name, address and coordinates.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "SavedLocationTable")
data class SavedLocationTable(

  @PrimaryKey
  val locationID: String,
  val locationName: String,
  val locationAddress: String,
  val locationDate: String,
  val locationTime: String,
  val locationLatitude: Double,
  val locationLongitude: Double,
)
