package com.talronex.earthmap.navigation.travel.freeGPS.models.countriesinfo

/**
 * One country as read from assets/countries.json; flag is an image URI (SVG).
 */
data class CountriesDetail(
    val name: String,
    val nativeName: String?,
    val capital: String?,
    val region: String?,
    val callingCode: String?,
    val currencies: String?,
    val languages: String?,
    val flag: String
)
