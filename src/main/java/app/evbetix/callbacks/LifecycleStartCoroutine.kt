/*
 * While the activity is at least STARTED, this collects the view model's location state, and each
 * emission refreshes the current location. Collection is cancelled on stop and restarts on the
 * next start.
 */
package app.evbetix.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity

suspend fun lifecycleStartCoroutine(activity: VoiceMapNavigationActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val collector = LocationFlowCollector(activity, 0)
        activity.viewModel.value.locationState.collect(collector)
    }
}
