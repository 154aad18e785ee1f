/*
 * Produces a value chosen by a fixed integer index each time it is invoked. Index 0 returns the
 * Retrofit api, 17 a route line API, and 8 and 10 a new AdBannerController. Indices 2 to 4 write a
 * true "keyLanguagesShown" preference and then return Unit, like every other index.
 */
package app.modules

import com.mapbox.navigation.ui.maps.route.line.api.MapboxRouteLineApi
import com.mapbox.navigation.ui.maps.route.line.model.MapboxRouteLineApiOptions
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.RetrofitInstance
import app.ads.AdBannerController
import app.prefs.AppPreferences

class ModuleFactory(
    val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            2 -> {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so repeated invokes just store the same true value again.
                AppPreferences.sharedPreferences.edit().putBoolean("keyLanguagesShown", true).apply()
                Unit
            }

            3 -> {
                AppPreferences.sharedPreferences.edit().putBoolean("keyLanguagesShown", true).apply()
                Unit
            }

            4 -> {
                AppPreferences.sharedPreferences.edit().putBoolean("keyLanguagesShown", true).apply()
                Unit
            }

            0 -> RetrofitInstance.api
            1 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            // A new AdBannerController is built on every call, so repeated invokes never share an
            // instance.
            8 -> AdBannerController()
            9 -> Unit
            10 -> AdBannerController()
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            // Vanishing route line is enabled, and each call builds a separate API object with its
            // own options.
            17 -> MapboxRouteLineApi(MapboxRouteLineApiOptions.Builder().vanishingRouteLineEnabled(true).build())
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
