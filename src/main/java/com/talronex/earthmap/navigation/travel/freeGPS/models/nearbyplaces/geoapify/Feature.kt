/*
 * Pairs one place's properties with its geometry, as one entry of a PlacesResponse.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify

data class Feature(
    val type: String,
    val properties: Properties,
    val geometry: Geometry
)
