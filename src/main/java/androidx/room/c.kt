package androidx.room

import okhttp3.OkHttpClient

/**
 * App code under a library package: small lambdas picked by kind. 19 builds the HTTP client a
 * component calls through; the others (9: the confirm dialog's callbacks) have nothing to do.
 */
class c(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        19 -> OkHttpClient()
        else -> Unit
    }
}
