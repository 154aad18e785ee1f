package app.pager

import android.view.View
import androidx.core.content.ContextCompat
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity

/**
 * Index 0 selects pager page 0, and any other index selects page 1.
 */
class TabClickListener(
    val activity: MainActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch sets both tabs' icons and text colours. The two colour resources trade
        // places between branches, so the selected tab always gets the colour the other branch
        // gives the unselected one.
        when (index) {
            0 -> {
                activity.binding.viewPager.currentItem = 0
                activity.binding.firstTabIcon.setImageResource(2131230989)
                activity.binding.secondTabIcon.setImageResource(2131231292)
                activity.binding.firstTabText.setTextColor(ContextCompat.getColor(activity, 2131099693))
                activity.binding.secondTabText.setTextColor(ContextCompat.getColor(activity, 2131099764))
            }

            else -> {
                activity.binding.viewPager.currentItem = 1
                activity.binding.firstTabIcon.setImageResource(2131230990)
                activity.binding.secondTabIcon.setImageResource(2131231291)
                activity.binding.firstTabText.setTextColor(ContextCompat.getColor(activity, 2131099764))
                activity.binding.secondTabText.setTextColor(ContextCompat.getColor(activity, 2131099693))
            }
        }
    }
}
