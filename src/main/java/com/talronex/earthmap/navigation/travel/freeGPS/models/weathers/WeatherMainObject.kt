/*
 * Groups a city with its weather list, count, code and message.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.models.weathers

data class WeatherMainObject(
    val city: City,
    val cnt: Int,
    val cod: String,
    val list: List<WeatherList>,
    val message: Int
)
