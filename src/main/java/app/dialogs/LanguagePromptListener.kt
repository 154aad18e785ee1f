/*
 * Ignores which dialog and button fired, and only stores true under keyLanguagesShown, written
 * asynchronously with apply().
 */
package app.dialogs

import android.content.DialogInterface
import app.prefs.AppPreferences

class LanguagePromptListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppPreferences.sharedPreferences.edit().putBoolean("keyLanguagesShown", true).apply()
    }
}
