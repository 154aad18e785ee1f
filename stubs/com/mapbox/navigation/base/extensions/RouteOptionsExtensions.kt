// Stand-in for the Mapbox Navigation SDK RouteOptions extensions (com.mapbox.navigation.base.extensions).
package com.mapbox.navigation.base.extensions

import android.content.Context
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.RouteOptions

/** Driving with traffic, with steps and voice instructions. */
fun RouteOptions.Builder.applyDefaultNavigationOptions(): RouteOptions.Builder =
    profile(DirectionsCriteria.PROFILE_DRIVING_TRAFFIC).steps(true).voiceInstructions(true)

/** The device's language, and imperial voice units where the locale uses them (US, Liberia, Myanmar). */
fun RouteOptions.Builder.applyLanguageAndVoiceUnitOptions(context: Context): RouteOptions.Builder {
    val locale = context.resources.configuration.locales[0]
    return language(locale.toLanguageTag())
        .voiceUnits(if (locale.country in setOf("US", "LR", "MM")) DirectionsCriteria.IMPERIAL else DirectionsCriteria.METRIC)
}
