/*
 * Describes one place. Lon and lat are declared as non-null doubles, while the text fields,
 * categories and distance are nullable and may be null.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify

data class Properties(
    val name: String?,
    val country: String?,
    val city: String?,
    val state: String?,
    val street: String?,
    val lon: Double,
    val lat: Double,
    val formatted: String?,
    val categories: List<String>?,
    val distance: Int?
)
