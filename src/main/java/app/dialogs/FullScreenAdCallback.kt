/*
 * Forwards full-screen ad events to a callback chosen by kind. Kind 0 sets h2.b to true when the
 * ad shows, and sets it back to false just before calling callback when the ad is dismissed or
 * fails to show. Any other kind only runs callback on those two events, treating it as a
 * LazyInvoker.
 */
package app.dialogs

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.internal.measurement.h2
import app.dispatch.LazyInvoker

class FullScreenAdCallback(
    val kind: Int,
    val callback: () -> Any?,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            KIND_CONTINUATION -> {
                super.onAdDismissedFullScreenContent()
                h2.b = false
                callback()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                // For any kind other than 0, callback must be a LazyInvoker, or this cast throws
                // ClassCastException.
                with(callback as LazyInvoker) { invoke() }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            KIND_CONTINUATION -> {
                super.onAdFailedToShowFullScreenContent(adError)
                h2.b = false
                callback()
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                with(callback as LazyInvoker) { invoke() }
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            KIND_CONTINUATION -> {
                super.onAdShowedFullScreenContent()
                h2.b = true
            }
            else -> {
                super.onAdShowedFullScreenContent()
            }
        }
    }

    private companion object {
        const val KIND_CONTINUATION = 0
    }
}
