/*
 * Mirrors a view's window attachment in a flag, seeded at construction and then flipped by
 * attach-state callbacks.
 */
package request

import android.view.View

/**
 * Attached once to an image view (under the coil_request_manager tag): tracks whether the view is
 * on screen, so work for a detached view can be dropped.
 */
class ViewTargetRequestManager(@JvmField val view: View) : View.OnAttachStateChangeListener {
    /**
     * Volatile, so a read on any thread sees the latest callback's write.
     */
    @Volatile
    @JvmField
    var isAttached: Boolean = view.isAttachedToWindow

    override fun onViewAttachedToWindow(v: View) {
        isAttached = true
    }

    override fun onViewDetachedFromWindow(v: View) {
        isAttached = false
    }
}
