/*
 * Waits four seconds, then speaks the given address through the activity's textToSpeakOnAddress
 * helper.
 */
package app.navigation

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import kotlinx.coroutines.delay

suspend fun speakAddressCoroutine(activity: NavigationMapActivity, address: String) {
    delay(4000)
    activity.textToSpeakOnAddress.speakOnAddress(address)
}
