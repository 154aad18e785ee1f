/*
 * Holds a feature's geometry type string and its list of coordinate numbers.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify

data class Geometry(
    val type: String,
    val coordinates: List<Double>
)
