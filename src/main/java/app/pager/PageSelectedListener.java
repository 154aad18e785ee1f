/*
 * For position 0 or 1, gives the chosen tab's icon and label the selected drawable and color, and
 * the other tab the unselected ones. Each case rewrites all four views, so nothing from the
 * previous selection remains.
 */
package app.pager;

import com.talronex.earthmap.navigation.travel.freeGPS.R;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity;

/**
 * Swaps the tab icons and label colors to mark the selected page.
 */
public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public PageSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Position 0 is the first tab and 1 the second. For example, selecting 1 gives
        // secondTabIcon the utilities-selected drawable and firstTabText the unselected color.
        switch (position) {
            case 0:
                activity.getBinding().firstTabIcon.setImageResource(R.drawable.ic_tab_tools_selected);
                activity.getBinding().secondTabIcon.setImageResource(R.drawable.ic_tab_utilities_unselected);
                activity.getBinding().firstTabText.setTextColor(ContextCompat.getColor(activity, R.color.tab_selected));
                activity.getBinding().secondTabText.setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected));
                return;
            case 1:
                activity.getBinding().firstTabIcon.setImageResource(R.drawable.ic_tab_tools_unselected);
                activity.getBinding().secondTabIcon.setImageResource(R.drawable.ic_tab_utilities_selected);
                activity.getBinding().firstTabText.setTextColor(ContextCompat.getColor(activity, R.color.tab_unselected));
                activity.getBinding().secondTabText.setTextColor(ContextCompat.getColor(activity, R.color.tab_selected));
                return;
            // Positions above 1 leave the tabs styled as they were.
            default:
                return;
        }
    }
}
