package com.talronex.earthmap.navigation.travel.freeGPS.models

/** A famous place of the list: its image, name and position. */
data class FamousPlaceItemModel(val imgId: Int, val name: String, val latitude: Double, val longitude: Double)
