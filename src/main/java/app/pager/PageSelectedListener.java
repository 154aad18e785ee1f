package app.pager;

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
        // Only positions 0 and 1 change anything. Each branch swaps both icons and trades the two
        // label colors, so the selected tab always gets the color the other tab loses. Any other
        // position leaves the tabs as they were.
        switch (position) {
            case 0:
                activity.getBinding().firstTabIcon.setImageResource(2131230989);
                activity.getBinding().secondTabIcon.setImageResource(2131231292);
                activity.getBinding().firstTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099693));
                activity.getBinding().secondTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099764));
                return;
            case 1:
                activity.getBinding().firstTabIcon.setImageResource(2131230990);
                activity.getBinding().secondTabIcon.setImageResource(2131231291);
                activity.getBinding().firstTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099764));
                activity.getBinding().secondTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099693));
                return;
            default:
                return;
        }
    }
}
