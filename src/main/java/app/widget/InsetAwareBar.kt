/*
 * Callers set the three inset fields, then call updateMargins; setting a field alone changes
 * nothing on screen.
 */
package app.widget

import android.view.View
import android.view.ViewGroup

/** A bar that keeps clear of the system bars by taking their insets as margins. */
class InsetAwareBar(@JvmField val view: View) {
    @JvmField
    var bottomInset = 0

    @JvmField
    var leftInset = 0

    @JvmField
    var rightInset = 0

    fun updateMargins() {
        // Returns without change if the view's layout params do not support margins. The top
        // margin is never touched.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.leftMargin = leftInset
        params.rightMargin = rightInset
        params.bottomMargin = bottomInset
        // Reassigning the params makes the view request a new layout, so the margins take effect.
        view.layoutParams = params
    }
}
