/*
 * Abstract base for the event database. Subclasses supply the SQLiteDatabase and the dropped-event
 * counter, while the clock and the clean-up age are fixed at construction for use against stored
 * events.
 */
package app.persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/** The event database with its clock and settings; counts the events it drops. */
abstract class EventStore(@JvmField val clock: Clock, @JvmField val config: Config) {
    /** The current time in milliseconds. */
    fun interface Clock {
        fun now(): Long
    }

    /** How old an event may get before it is deleted. */
    class Config(@JvmField val cleanUpAgeMillis: Long)

    abstract fun database(): SQLiteDatabase

    abstract fun recordDroppedEvents(count: Int, reason: LogEventDropped.Reason, transportName: String)

    /**
     * tryWithCursor uses Kotlin's use, so the cursor is closed even when block throws, and the
     * exception still propagates.
     */
    companion object {
        /** Runs block on the cursor and closes it afterwards. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, block: (Cursor) -> Any?): Any? = cursor.use(block)
    }
}
