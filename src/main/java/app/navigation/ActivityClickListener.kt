package app.navigation

import android.view.View
import androidx.core.view.isVisible
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity

class ActivityClickListener(private val activity: NavigationMapActivity,private val mode: Int):
    View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode){
            0->{
                // With no known position the click does nothing, and both views stay visible.
                activity.lastKnownPoint?.let {
                    activity.flyToPoint(it)
                    activity.binding.closeButton.isVisible = false
                    activity.binding.sheetView.isVisible = false
                }
            }else->{
                // A null stepsSheet makes the click a no-op. The tag names the sheet in
                // the fragment manager.
                activity.stepsSheet?.show(activity.supportFragmentManager,"settingBottomSheetView")
            }
        }
    }
}
