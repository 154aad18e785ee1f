// Stand-in for the Mapbox Navigation native bindings (com.mapbox.navigator): the initializer object and the callback
// types the app names. There is no native navigator here; initialize keeps the application context.
package com.mapbox.navigator

import android.content.Context

object MapboxNavigationNative {
    var applicationContext: Context? = null
        private set

    fun initialize(context: Context) {
        applicationContext = context.applicationContext
    }
}

fun interface DumpHistoryCallback {
    fun run(path: String?)
}

class RoadGraphVersionInfo

fun interface RoadGraphUpdateAvailabilityCallback {
    fun run(isUpdateAvailable: Boolean, versionInfo: RoadGraphVersionInfo)
}

enum class RouterOrigin { ONLINE, ONBOARD }
