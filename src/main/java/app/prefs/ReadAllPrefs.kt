/*
 * Returns every stored key and value from the first snapshot, or an empty map.
 */
package app.prefs

import kotlinx.coroutines.flow.firstOrNull

suspend fun readAllPrefs(store: PrefsStore) = store.dataStore.data.firstOrNull()?.asMap() ?: emptyMap()
