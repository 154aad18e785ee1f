/*
 * Handles a dialog button click by kind, casting target to what that kind needs. Kinds 0 and 1
 * invoke it as a no-argument function, with kind 0 first storing true under keyLanguagesShown. Any
 * other kind uses it as a Context to start the location-source settings screen.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import app.prefs.AppPreferences

class PromptClickListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {

    private companion object {
        const val KIND_LANGUAGE_PROMPT = 0
        const val KIND_CONFIRM_NEGATIVE = 1
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

        when (kind) {
            KIND_LANGUAGE_PROMPT -> {
                AppPreferences.sharedPreferences.edit().putBoolean("keyLanguagesShown", true)
                    .apply()
                @Suppress("UNCHECKED_CAST")
                val callback = target as () -> Unit
                callback.invoke()
            }

            KIND_CONFIRM_NEGATIVE -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as () -> Unit
                callback.invoke()
            }

            else -> {
                // Opens the system location settings
                val context = target as Context
                val openIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(openIntent)
            }
        }
    }
}
