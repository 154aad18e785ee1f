/*
 * Supplies a Room insert adapter that picks one of two INSERT OR REPLACE statements and binds an
 * entity's fields to its placeholders. createQuery and bind switch on the same tableType, so each
 * query's column order must match the 1-based bind indices.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable

// tableType 0 inserts into RecentSearchTable, any other value into SavedLocationTable
class TableInsertAdapter (val tableType: Int) : EntityInsertAdapter<Any>() {
    /**
     * With OR REPLACE, a row that conflicts on a unique or primary key is replaced instead of
     * raising an error.
     */
    override fun createQuery(): String {
        return when (tableType) {
            0 -> "INSERT OR REPLACE INTO `RecentSearchTable` (`recentID`,`recentAddress`,`recentLatitude`,`recentLongitude`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `SavedLocationTable` (`locationID`,`locationName`,`locationAddress`,`locationDate`,`locationTime`,`locationLatitude`,`locationLongitude`) VALUES (?,?,?,?,?,?,?)"
        }
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (tableType) {
            0 -> {
                // This cast throws ClassCastException for any other entity type, since the adapter
                // accepts Any, and it smart-casts entity for the lines below.
                entity as RecentSearchTable
                statement.bindText(1, entity.recentID)
                statement.bindText(2, entity.recentAddress)
                statement.bindDouble(3, entity.recentLatitude)
                statement.bindDouble(4, entity.recentLongitude)
            }
            else -> {
                entity as SavedLocationTable
                // The indices follow the second query's column list; for example, locationLatitude
                // is the sixth column, so it is bound at 6.
                statement.bindText(1, entity.locationID)
                statement.bindText(2, entity.locationName)
                statement.bindText(3, entity.locationAddress)
                statement.bindText(4, entity.locationDate)
                statement.bindText(5, entity.locationTime)
                statement.bindDouble(6, entity.locationLatitude)
                statement.bindDouble(7, entity.locationLongitude)
            }
        }
    }
}
