package com.talronex.earthmap.navigation.travel.freeGPS.models.weathers

/**
 * One forecast step; dt_txt is its time as "yyyy-MM-dd HH:mm:ss" (UTC).
 */
data class WeatherList(
    val main: Main?,
    val weather: List<Weather>?,
    val wind: Wind?,
    val dt_txt: String
)
