// Stand-in for the Mapbox common SDK (com.mapbox.common): the access-token holder, the start-up initializer and
// the callback types the app names.
package com.mapbox.common

import android.content.Context
import androidx.startup.Initializer
import com.mapbox.bindgen.Expected
import com.mapbox.common.core.module.CommonSingletonModuleProvider
import com.mapbox.common.core.module.LibraryLoader

object MapboxOptions {
    /** Kept for the SDK's requests; the stand-in makes none. */
    var accessToken: String? = null
}

/** Makes the common library loader ready; returns it. */
class MapboxSDKCommonInitializerImpl : Initializer<LibraryLoader> {
    override fun create(context: Context): LibraryLoader = CommonSingletonModuleProvider.getLoaderInstance()

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

fun interface Cancelable {
    fun cancel()
}

class HttpResponse

fun interface HttpResponseCallback {
    fun run(response: HttpResponse)
}

class TileStore

class BillingServiceError

fun interface OnBillingServiceError {
    fun run(error: BillingServiceError)
}

fun interface OfflineSwitchObserver {
    fun statusChanged(status: Boolean)
}

fun interface TelemetryUtilsResponseCallback {
    fun run(response: Expected<*, *>)
}
