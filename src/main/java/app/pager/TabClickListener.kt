/*
 * Switches the main pager between its two pages and restyles both tab buttons to match. Index 0
 * selects the first page and any other index selects the second. The chosen tab gets the selected
 * icon and the tab_selected color, and the other tab gets the unselected pair.
 */
package app.pager

import com.talronex.earthmap.navigation.travel.freeGPS.R
import android.view.View
import androidx.core.content.ContextCompat
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity

class TabClickListener(
    val activity: MainActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Both icons and both texts are set on every click, so clicking the same tab again
                // leaves the same state.
                activity.binding.viewPager.currentItem = 0
                activity.binding.firstTabIcon.setImageResource(R.drawable.ic_tab_tools_selected)
                activity.binding.secondTabIcon.setImageResource(R.drawable.ic_tab_utilities_unselected)
                activity.binding.firstTabText.setTextColor(ContextCompat.getColor(activity, R.color.tab_selected))
                activity.binding.secondTabText.setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected))
            }

            else -> {
                // Any index other than 0, such as 5, selects page 1.
                activity.binding.viewPager.currentItem = 1
                activity.binding.firstTabIcon.setImageResource(R.drawable.ic_tab_tools_unselected)
                activity.binding.secondTabIcon.setImageResource(R.drawable.ic_tab_utilities_selected)
                activity.binding.firstTabText.setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected))
                activity.binding.secondTabText.setTextColor(ContextCompat.getColor(activity, R.color.tab_selected))
            }
        }
    }
}
