/*
 * Runs the language-flow collection only while the activity is at least STARTED. repeatOnLifecycle
 * cancels the collection on stop, starts it again on the next start, and suspends until the
 * lifecycle is destroyed.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity

internal suspend fun launchAppLanguages(activity: AppLanguagesActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAppLanguages(activity)
    }
}
