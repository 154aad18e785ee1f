/*
 * Collects the view model's location flow while the activity is at least started;
 * repeatOnLifecycle cancels collection when the activity stops and starts it again on the next
 * start.
 */
package nearbyplaces

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.SwitchCollector
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity

suspend fun lifecyclePlacesCoroutine(
    activity: NearbyGeoApifyActivity
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModelLazy.value.locationFlow.collect(
            SwitchCollector(
                activity,
                4
            )
        )
    }
}
