/*
 * Holds wind deg, gust and speed values as doubles.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.models.weathers

data class Wind(
    val deg: Double,
    val gust: Double,
    val speed: Double
)
