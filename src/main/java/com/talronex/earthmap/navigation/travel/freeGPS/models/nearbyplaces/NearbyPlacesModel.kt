package com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces

/**
 * One category cell: key is the places service's category, imgId the icon, translateName the shown label.
 */
data class NearbyPlacesModel(val key: String, val imgId: Int, val translateName: String)
