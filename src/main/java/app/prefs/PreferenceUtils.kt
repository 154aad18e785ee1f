/*
 * Returns the stored value for a key, or the given default when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.io.Serializable

fun MutablePreferences.getOrDefault(key: Preferences.Key<*>, default: Serializable) = this[key] ?: default
