/*
 * Keeps one random UUID in private preferences: the first call stores it, and later calls return
 * that same id until the app's data is cleared.
 */
package app.appsetid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Answers the app set id from the app's own preferences, creating a random id on first use, for
 * when the Play-services client cannot.
 */
class AppSetFallbackClient(private val context: Context) {
    fun getAppSetIdInfo(): Task<String> {
        val prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        // apply writes to disk in the background, but the preferences object returns the new value
        // at once, so a quick second call gets the same id.
        val id = prefs.getString("app_set_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("app_set_id", it).apply()
        }
        return Tasks.forResult(id)
    }
}
