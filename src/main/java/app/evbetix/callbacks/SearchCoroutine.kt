/*
 * Geocodes a query on the IO dispatcher and feeds each address result to a kind 1
 * LocationFlowCollector. The keyboard hides only after the flow completes normally.
 */
package app.evbetix.callbacks

import app.dialogs.hideKeyboard
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun searchCoroutine(
    activity: VoiceMapNavigationActivity,
    query: String
) {
    val flow = activity.viewModel.value.geocodeQueryFlow(query)
        .flowOn(Dispatchers.IO)
    flow.collect(LocationFlowCollector(activity, 1))
    hideKeyboard(activity)
}
