package app.saved

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.GPSMapDrivingDirectionDataBase

/** Holds the database whose saved-location DAO the four saved-location use cases work on. */
class SavedLocationRepository(val database: GPSMapDrivingDirectionDataBase)
