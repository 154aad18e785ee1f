package com.talronex.earthmap.navigation.travel.freeGPS.models

/**
 * One language of the app: flag drawable, locale code, English name, native name in brackets, and
 * whether it is the chosen one.
 */
data class AppLanguageModel(
    val icon: Int,
    val code: String,
    val name: String,
    val text: String,
    var isSelected: Boolean = false,
)
