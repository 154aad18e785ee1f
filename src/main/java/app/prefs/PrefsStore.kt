/*
 * Wraps a named Preferences DataStore that recovers from corruption, imports the SharedPreferences
 * file of the same name, and offers a blocking edit. Reads go through dataStore directly, and
 * writes go through edit, which uses a thread-local flag to refuse re-entry.
 */
package app.prefs

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

class PrefsStore(context: Context, val name: String) {
    /**
     * This private Context extension backs the public dataStore below, and the delegate creates
     * the store lazily on first access, keyed by name.
     */
    private val Context.dataStore by preferencesDataStore(
            name = name,
            corruptionHandler = ReplaceFileCorruptionHandler {
                Log.w(
                        PrefsStore::class.simpleName,
                        "CorruptionException in $name DataStore" +
                                " running in process ${Process.myPid()}",
                        it,
                )
                // Replacing a corrupted file with empty preferences drops every value it held
                // instead of failing the read.
                emptyPreferences()
            },
            produceMigrations = { context ->
                // Carry over the SharedPreferences file with the same name
                listOf(SharedPreferencesMigration(context, name))
            },
    )

    /**
     * Here context.dataStore resolves to the private extension above, because the receiver is a
     * Context.
     */
    val dataStore: DataStore<Preferences> = context.dataStore

    fun edit(block: MutablePreferences.() -> Unit) {
        // Blocks the calling thread until the edit has been written
        runBlocking {
            // threadLocal starts as null on each thread, so the first edit passes, while a nested
            // edit on the same thread throws IllegalStateException.
            check(threadLocal.get() != true) {
                """
                |Don't call JavaDataStorage.edit() from within an existing edit() callback.
                |This causes deadlocks, and is generally indicative of a code smell.
                |Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. 
                """.trimMargin()
            }
            threadLocal.set(true)
            try {
                dataStore.edit { it.block() }
            }
            finally {
                // The flag is cleared in finally so a failed write does not lock this thread out
                // of later edits.
                threadLocal.set(false)
            }
        }
    }

    private val threadLocal = ThreadLocal<Boolean>()
}
