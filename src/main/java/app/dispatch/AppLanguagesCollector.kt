/*
 * Suspends while collecting the activity view model's language flow into a SwitchCollector built
 * with the activity and 0.
 */
package app.dispatch

import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity

internal suspend fun collectAppLanguages(activity: AppLanguagesActivity) {
    activity.viewModel.value.languageFlow.collect(SwitchCollector(activity, 0))
}
