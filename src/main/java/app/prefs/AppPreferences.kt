/*
 * Typed getters and setters over the app's shared preferences for the language-picker flag and the
 * chosen language code.
 */
package app.prefs

import android.content.SharedPreferences

/**
 * The app's one SharedPreferences file, set by BaseApplication before Koin starts.
 */
object AppPreferences {

    private const val KEY_LANGUAGES_SHOWN = "keyLanguagesShown"
    private const val KEY_SELECTED_LANGUAGE = "keySelectedLanguageCode"

    /**
     * Any access before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    fun setLanguagesShown(shown: Boolean) {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        sharedPreferences.edit().putBoolean(KEY_LANGUAGES_SHOWN, shown).apply()
    }

    fun isLanguagesShown(): Boolean = sharedPreferences.getBoolean(KEY_LANGUAGES_SHOWN, false)

    fun setSelectedLanguageCode(code: String) {
        sharedPreferences.edit().putString(KEY_SELECTED_LANGUAGE, code).apply()
    }

    /**
     * An unset key gives "en"; the elvis covers getString's nullable return type.
     */
    fun getSelectedLanguageCode(): String = sharedPreferences.getString(KEY_SELECTED_LANGUAGE, "en") ?: "en"
}
