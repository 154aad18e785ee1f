/*
 * Carries one weather entry as strings plus an Int image value.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.models.weathers

data class WeatherModel (
    val temp:String,
    val minmax:String,
    val img:Int,
    val description:String,
    val date:String,
    val pressure:String,
    val humidity:String,
    val wind:String
)
