// Stand-in for the Mapbox Navigation SDK history callback (com.mapbox.navigation.core.history).
package com.mapbox.navigation.core.history

fun interface SaveHistoryCallback {
    fun onSaved(filepath: String)
}
