/*
 * Maps the button slot wired in MapToolsFragment.onViewCreated to a screen index, 0 to 4 becoming
 * 5 to 9, and runs the fragment's checks for it. Any other slot gives 10.
 */
package app.ui.featured

import android.view.View

class ToolClickListener(val fragment: MapToolsFragment, val index: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (index) {
            0 -> fragment.checkPermissionAndOpen(5)
            1 -> fragment.checkPermissionAndOpen(6)
            2 -> fragment.checkPermissionAndOpen(7)
            3 -> fragment.checkPermissionAndOpen(8)
            4 -> fragment.checkPermissionAndOpen(9)
            else -> fragment.checkPermissionAndOpen(10)
        }
    }
}
