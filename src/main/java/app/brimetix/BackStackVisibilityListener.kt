/*
 * Hides a map activity's search or bottom-sheet panel once that activity's fragment back stack has
 * emptied. FragmentManager calls onBackStackChanged after each back stack change. type decides
 * which activity class the stored activity is cast to, and which panel is hidden. The listener
 * keeps no state beyond its two constructor values.
 */
package app.brimetix

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono.ZennoNoActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity

/**
 * type values 0 to 5 each select one activity class, and any other value, negatives included,
 * falls to the TrafficMapActivity branch. A type that does not match the activity's real class
 * makes every callback throw ClassCastException.
 */
internal class BackStackVisibilityListener(
    private val activity: AppCompatActivity,
    private val type: Int
) : FragmentManager.OnBackStackChangedListener {
    /**
     * The count is read from the activity's supportFragmentManager, not from whichever manager
     * fired the callback.
     */
    override fun onBackStackChanged() {
        when (type) {
            0 -> {
                val act: BrimeTixMapActivity = activity as BrimeTixMapActivity
                // The panel is hidden only once the back stack is completely
                // empty. While any fragment remains, the panel stays as it is. The other branches
                // follow the same rule for their own activity and panel.
                if (act.supportFragmentManager.backStackEntryCount == 0) {
                    act.binding.searchFrg.visibility = View.GONE
                }
            }
            1 -> {
                val act: AreaMeasurementMapActivity = activity as AreaMeasurementMapActivity
                if (act.supportFragmentManager.backStackEntryCount == 0) {
                    act.binding.searchFrg.visibility = View.GONE
                }
            }
            2 -> {
                val act: RouteFinderMapActivity = activity as RouteFinderMapActivity
                if (act.supportFragmentManager.backStackEntryCount == 0) {
                    act.binding.searchFrg.visibility = View.GONE
                }
            }
            3 -> {
                val act: SatelliteMapActivity = activity as SatelliteMapActivity
                if (act.supportFragmentManager.backStackEntryCount == 0) {
                    act.binding.searchFrg.visibility = View.GONE
                }
            }
            4 -> {
                val act: SaveLocationMapActivity = activity as SaveLocationMapActivity
                if (act.supportFragmentManager.backStackEntryCount == 0) {
                    // Branch 4 is the only one that hides bottomSheet rather than searchFrg.
                    act.binding.bottomSheet.visibility = View.GONE
                }
            }
            5 -> {
                val act: ZennoNoActivity = activity as ZennoNoActivity
                if (act.supportFragmentManager.backStackEntryCount == 0) {
                    act.binding.searchFrg.visibility = View.GONE
                }
            }
            else -> {
                val act: TrafficMapActivity = activity as TrafficMapActivity
                if (act.supportFragmentManager.backStackEntryCount == 0) {
                    act.binding.searchFrg.visibility = View.GONE
                }
            }
        }
    }
}
