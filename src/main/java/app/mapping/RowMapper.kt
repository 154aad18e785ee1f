/*
 * Turns cursor rows into a list of TransportContexts, one per row, by reading the backend name,
 * priority and extras columns. Column 0 is not read.
 */
package app.mapping

import android.database.Cursor
import android.util.Base64
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext

/** Reads transport-context rows (id, backend name, priority, Base64 extras) into TransportContexts. */
class RowMapper(@JvmField val kind: Int) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        val contexts = ArrayList<TransportContext>()
        // The cursor is walked from its current position to the end; an empty cursor gives an
        // empty list.
        while (cursor.moveToNext()) {
            contexts.add(
                TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(Priority.values()[cursor.getInt(2)])
                    .setExtras(cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) })
                    .build()
            )
        }
        return contexts
    }
}
