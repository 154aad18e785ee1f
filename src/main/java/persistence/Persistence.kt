/*
 * Types and abstract contract for an SQLite-backed event store: a per-load limit, loaded rows with
 * their context, metadata pairs, and work run against the database. Subclasses decide how the
 * database opens, how events load for one transport context and how drops are counted.
 */
package persistence

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/** How many events one load may return. */
class EventQuery(@JvmField val limit: Int)

/** A stored event: its row id, the transport context it was sent on, and the event. */
class EventRecord(@JvmField val id: Long, @JvmField val context: TransportContext, @JvmField val event: EventInternal)

/** One metadata name/value pair stored for an event. */
data class MetadataEntry(@JvmField val name: String, @JvmField val value: String)

/** Work run against the event store's database. */
interface StoreFunction {
    fun execute(): Any?
}

/** The event database: loads events per context and counts the ones dropped. */
abstract class EventStore(@JvmField val eventQuery: EventQuery) {
    abstract fun openDatabase(): SQLiteDatabase

    abstract fun loadEvents(db: SQLiteDatabase, context: TransportContext, limit: Int): MutableList<EventRecord>

    abstract fun recordDropped(count: Long, reason: LogEventDropped.Reason, logSource: String)

    /**
     * Ids join in iteration order without quotes, and no events yields "()".
     */
    companion object {
        /** The ids of the events as an SQL list, e.g. "(3,7,9)". */
        @JvmStatic
        fun toIdList(events: Iterable<EventRecord>): String = events.joinToString(",", "(", ")") { it.id.toString() }
    }
}
