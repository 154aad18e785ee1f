/*
 * A function applied to an open SQLite connection. It prepares one DELETE, binds the id, steps
 * once and closes the statement.
 */
package binding

import androidx.sqlite.SQLiteConnection

/**
 * The DAOs' delete-by-id body: kind 2 deletes a recent search by recentID, kind 3 a saved location
 * by locationID.
 */
class StatementBinder(private val id: String, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Any kind other than 2 deletes from SavedLocationTable.
        val statement = connection.prepare(
            if (kind == 2) "DELETE FROM RecentSearchTable WHERE recentID = ?"
            else "DELETE FROM SavedLocationTable WHERE locationID = ?"
        )
        try {
            // Index 1 is the only placeholder; both ids are bound as text.
            statement.bindText(1, id)
            statement.step()
        } finally {
            // The statement is closed even when binding or stepping throws.
            statement.close()
        }
    }
}
