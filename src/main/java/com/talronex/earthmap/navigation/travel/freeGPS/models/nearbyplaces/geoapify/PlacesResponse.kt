/*
 * The top-level reply that getPlaces returns: a type string and a list of features.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify

data class PlacesResponse(
    val type: String,
    val features: List<Feature>
)
