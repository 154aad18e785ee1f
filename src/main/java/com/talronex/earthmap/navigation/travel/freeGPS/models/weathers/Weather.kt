package com.talronex.earthmap.navigation.travel.freeGPS.models.weathers

/**
 * icon is the condition code such as "01d" (clear, day) or "10n" (rain, night).
 */
data class Weather(
    val icon: String,
    val description: String
)
