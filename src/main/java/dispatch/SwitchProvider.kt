/*
 * invoke builds a new OkHttpClient for kind 19 on every call, so each caller gets its own client.
 * Every other kind returns Unit.
 */
package dispatch

import okhttp3.OkHttpClient

/**
 * Small lambdas picked by kind. 19 builds the HTTP client a component calls through; the others
 * (9: the confirm dialog's callbacks) have nothing to do.
 */
class SwitchProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        19 -> OkHttpClient()
        else -> Unit
    }
}
