/*
 * Captures the List<CountriesDetail> generic type for Gson deserialization.
 */
package app.countries

import com.google.gson.reflect.TypeToken
import com.talronex.earthmap.navigation.travel.freeGPS.models.countriesinfo.CountriesDetail

class CountriesDetailListType : TypeToken<List<CountriesDetail>>()
