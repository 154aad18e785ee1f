package com.talronex.earthmap.navigation.travel.freeGPS.models.weathers

/**
 * Temperatures in the requested units; pressure in hPa, humidity in percent.
 */
data class Main(
    val temp: Double,
    val temp_min: Double,
    val temp_max: Double,
    val pressure: Int,
    val humidity: Int
)
