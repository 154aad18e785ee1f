/*
 * Converts dropped-event rows from a cursor into client metrics grouped by log source. Columns are
 * read by position: 0 is the log source, 1 the reason number and 2 the dropped count.
 */
package app.handlers

import android.database.Cursor
import app.persistence.EventStore
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics

/**
 * Reads the dropped-event rows (log source, reason, count), groups them by log source into
 * droppedCounts, adds one entry per log source to the metrics builder and returns the metrics.
 */
class CursorCallback(
    @JvmField val store: EventStore,
    @JvmField val droppedCounts: MutableMap<Any?, Any?>,
    @JvmField val builder: ClientMetrics.Builder,
    @JvmField val kind: Int
) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            // A reason number with no matching enum entry becomes REASON_UNKNOWN rather than
            // failing.
            val reason = LogEventDropped.Reason.entries.firstOrNull { it.number == cursor.getInt(1) } ?: LogEventDropped.Reason.REASON_UNKNOWN
            val dropped = LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build()
            @Suppress("UNCHECKED_CAST")
            (droppedCounts.getOrPut(cursor.getString(0)) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>).add(dropped)
        }
        // This walks the whole map, so entries it held before the call are added as well; an empty
        // cursor adds only those.
        for ((source, list) in droppedCounts) {
            @Suppress("UNCHECKED_CAST")
            builder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(source as String).setLogEventDroppedList(list as List<LogEventDropped>).build())
        }
        return builder.build()
    }
}
