/*
 * Runs one query on a given SQLite connection and maps each result row to a SavedLocationTable.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable

/**
 * The saved-location list query (kind 0): every row of SavedLocationTable.
 */
class SavedLocationListQuery(private val kind: Int) : (SQLiteConnection) -> List<SavedLocationTable> {
    override fun invoke(connection: SQLiteConnection): List<SavedLocationTable> {
        val statement = connection.prepare("SELECT * FROM SavedLocationTable")
        try {
            // Indices are looked up by name once, before stepping; a missing column throws
            // IllegalArgumentException.
            val id = getColumnIndexOrThrow(statement, "locationID")
            val name = getColumnIndexOrThrow(statement, "locationName")
            val address = getColumnIndexOrThrow(statement, "locationAddress")
            val date = getColumnIndexOrThrow(statement, "locationDate")
            val time = getColumnIndexOrThrow(statement, "locationTime")
            val latitude = getColumnIndexOrThrow(statement, "locationLatitude")
            val longitude = getColumnIndexOrThrow(statement, "locationLongitude")
            val list = ArrayList<SavedLocationTable>()
            // step returns true for each row and false after the last, so an empty table yields an
            // empty list.
            while (statement.step()) {
                // Arguments follow SavedLocationTable's constructor order: id, name, address,
                // date, time, latitude, longitude.
                list.add(
                    SavedLocationTable(
                        statement.getText(id), statement.getText(name), statement.getText(address), statement.getText(date),
                        statement.getText(time), statement.getDouble(latitude), statement.getDouble(longitude)
                    )
                )
            }
            return list
        } finally {
            // Closes the statement even when a column lookup or a read throws.
            statement.close()
        }
    }
}
