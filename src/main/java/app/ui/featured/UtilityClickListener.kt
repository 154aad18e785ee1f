/*
 * Maps the slot wired in UtilitiesFragment.onViewCreated to a screen index, 0 to 4 becoming 11 to
 * 15, and runs the fragment's checks. Any other slot gives 16.
 */
package app.ui.featured

import android.view.View

class UtilityClickListener(val fragment: UtilitiesFragment, val index: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (index) {
            0 -> fragment.checkPermissionAndOpen(11)
            1 -> fragment.checkPermissionAndOpen(12)
            2 -> fragment.checkPermissionAndOpen(13)
            3 -> fragment.checkPermissionAndOpen(14)
            4 -> fragment.checkPermissionAndOpen(15)
            else -> fragment.checkPermissionAndOpen(16)
        }
    }
}
