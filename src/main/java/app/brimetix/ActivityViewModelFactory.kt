/*
 * Maps an integer selector to the ViewModel of one screen and hands it out as a zero-argument
 * function. invoke delegates to create, which casts the stored owner to the activity that number
 * names and resolves the matching ViewModel through Koin against that activity's own
 * ViewModelStore, creation extras and Koin scope. The owner and the number must agree: a
 * mismatched pair fails at the cast with a ClassCastException before anything is resolved.
 */
package app.brimetix

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.brimetix.BrimeTixMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyPlacesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.premium.SubcriptionProScreenActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.satellitemap.SatelliteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SavedLocationListActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.splash.SplashActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.zennono.ZennoNoActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.voicenavigation.VoiceMapNavigationActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers.WeatherActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass
import app.subscription.SubscriptionViewModel
import app.savedlocation.SavedLocationViewModel
import app.splash.SplashViewModel
import app.search.SearchFragment
import app.dispatch.LanguageViewModel
import app.zenrotro.AreaMeasurementViewModel
import app.compass.CompassViewModel
import app.dalletro.DalleTroViewModel
import app.mylocation.MyLocationViewModel
import nearbyplaces.LocationViewModel
import nearbyplaces.NearbyPlacesViewModel
import app.navigation.RouteFinderViewModel
import app.satellitemap.ui.GeocodeViewModel
import trafficmap.TrafficMapViewModel
import app.weather.ui.LocationViewModel as WeatherLocationViewModel
import app.main.AppViewModel

/**
 * owner is typed Any so that one class can serve every screen; scope is only the selector that
 * create switches on.
 */
class ActivityViewModelFactory<T>(
    private val owner: Any,
    private val scope: Int
) : () -> T {
    /**
     * The cast to T is unchecked because of erasure, so a T that does not match what create
     * returns fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = create() as T

    /**
     * Each number picks one owner type and one ViewModel class, and several numbers share a class:
     * 8, 10 and 16 all give RouteFinderViewModel, each from its own activity. Any number outside 0
     * to 18, negatives included, falls to the else branch, so 42 expects a MainActivity and yields
     * AppViewModel.
     */
    fun create(): Any = when (scope) {
        0 -> (owner as BrimeTixMapActivity).resolve(BrimeTixViewModel::class)
        1 -> (owner as AppLanguagesActivity).resolve(LanguageViewModel::class)
        2 -> (owner as AreaMeasurementMapActivity).resolve(AreaMeasurementViewModel::class)
        3 -> (owner as CompassActivity).resolve(CompassViewModel::class)
        4 -> (owner as DalleTroActivity).resolve(DalleTroViewModel::class)
        5 -> (owner as MyLocationMapActivity).resolve(MyLocationViewModel::class)
        6 -> (owner as NearbyGeoApifyActivity).resolve(LocationViewModel::class)
        7 -> (owner as NearbyPlacesActivity).resolve(NearbyPlacesViewModel::class)
        8 -> (owner as NearbyRouteMapActivity).resolve(RouteFinderViewModel::class)
        9 -> (owner as SubcriptionProScreenActivity).resolve(SubscriptionViewModel::class)
        10 -> (owner as RouteFinderMapActivity).resolve(RouteFinderViewModel::class)
        11 -> (owner as SatelliteMapActivity).resolve(GeocodeViewModel::class)
        12 -> (owner as SavedLocationListActivity).resolve(SavedLocationViewModel::class)
        13 -> (owner as SplashActivity).resolve(SplashViewModel::class)
        14 -> (owner as ZennoNoActivity).resolve(GeocodeViewModel::class)
        15 -> (owner as TrafficMapActivity).resolve(TrafficMapViewModel::class)
        16 -> (owner as VoiceMapNavigationActivity).resolve(RouteFinderViewModel::class)
        // The weather screen's LocationViewModel is imported under another name so it does not
        // clash with the one used for 6.
        17 -> (owner as WeatherActivity).resolve(WeatherLocationViewModel::class)
        18 -> (owner as SearchFragment) as Any
        else -> (owner as MainActivity).resolve(AppViewModel::class)
    }

    /**
     * The opt-in is needed because resolveViewModel is marked as an internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    private fun <T : ViewModel> ComponentActivity.resolve(
        kClass: KClass<T>
    ): T {
        // Resolving against this activity's viewModelStore ties the ViewModel to that store, so
        // repeat calls for the same class on the same activity return the instance already kept
        // there; getKoinScope is the scope Koin resolves the constructor dependencies from.
        return resolveViewModel(
            kClass,
            this.viewModelStore,
            null,
            this.defaultViewModelCreationExtras,
            null,
            this.getKoinScope(),
            null
        )
    }
}
