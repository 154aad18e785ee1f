/*
 * Groups small image-loading helpers that depend on the API level, view tags and URL parsing. They
 * share no mutable state beyond the top-level constants, and only the request-manager lookup
 * builds an object and caches it.
 */
@file:JvmName("ImageUtils")

package app.core

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.talronex.earthmap.navigation.travel.freeGPS.R
import okhttp3.Headers
import java.io.Closeable
import request.ViewTargetRequestManager
import size.Dimension
import size.PixelDimension
import size.Scale

/**
 * From API 26 the half-float RGBA_F16 config is accepted as well as ARGB_8888.
 */
val SUPPORTED_CONFIGS: Array<Bitmap.Config> = if (SDK_INT >= 26) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

/**
 * From API 26 hardware bitmaps are the default, and before that ARGB_8888.
 */
val DEFAULT_CONFIG: Bitmap.Config = if (SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

/**
 * The list only has a capacity of 20 and is empty, so this Headers object holds no entries.
 */
val headerNames: Headers = Headers.headersOf(*ArrayList<String>(20).toTypedArray())

inline fun Closeable.closeQuietly() {
    // RuntimeExceptions from close() are rethrown, and only other exceptions are swallowed.
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) {
        return null
    }

    return getMimeTypeFromExtension(url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', ""))
}

fun ImageView.getRequestManager(): ViewTargetRequestManager {
    val existing = getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
    if (existing != null) return existing
    // The tag is read again under the view's lock, so two callers racing past the first check
    // cannot install two managers.
    return synchronized(this) {
        val tagged = getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
        if (tagged != null) {
            tagged
        } else {
            ViewTargetRequestManager(this).also {
                // The manager is registered as an attach-state listener so it receives this view's
                // attach and detach events.
                addOnAttachStateChangeListener(it)
                setTag(R.id.coil_request_manager, it)
            }
        }
    }
}

fun Uri.isAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

// Pixel sizes are used as they are; otherwise the scale picks the smallest or largest int.
fun getDimension(size: Dimension, scale: Scale): Int =
    when (size) {
        is PixelDimension -> size.px
        else -> when (scale.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Integer.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
