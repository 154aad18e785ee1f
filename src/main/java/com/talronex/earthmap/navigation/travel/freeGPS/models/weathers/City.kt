package com.talronex.earthmap.navigation.travel.freeGPS.models.weathers

/**
 * The place the forecast is for.
 */
data class City(
    val id: Int,
    val name: String,
    val country: String
)
