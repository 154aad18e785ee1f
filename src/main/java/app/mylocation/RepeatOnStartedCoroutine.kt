package app.mylocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity

/**
 * Runs collectLocation each time the activity reaches STARTED and cancels it when the activity
 * drops below that state, so updates pause while the screen is not visible.
 */
suspend fun MyLocationMapActivity.repeatCollectLocation() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLocation()
    }
}
