/*
 * Routes each value a flow emits to a screen, view model or channel that caseIndex selects,
 * casting captured to that owner and the value to the type that case expects. Most cases take a
 * location fix or a list and then update views, start a fetch or replace a state value. One case
 * forwards values into a producer channel. The object keeps no state beyond its two constructor
 * values, and every effect lands on the captured owner. The file-level suppression lets the code
 * reach declarations the compiler would otherwise reject as not visible, such as the NULL marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.location.Location
import android.view.View
import android.widget.TextView
import app.dialogs.isNetworkAvailable
import app.dialogs.showToast
import app.navigation.speakAddressCoroutine
import app.savedlocation.SavedLocationViewModel
import app.search.SearchFragment
import app.search.RecentSearchViewModel
import app.weather.ui.FetchWeatherCoroutine
import app.weather.ui.WeatherCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.sessions.NotificationType
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.navigation.base.route.NavigationRoute
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.models.AppLanguageModel
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.app_languages.AppLanguagesActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.compass.CompassActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.mylocation.MyLocationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.navigations.NavigationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.NearbyGeoApifyActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.weathers.WeatherActivity
import navigation.steps.VoiceStepAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import nearbyplaces.fetchPlacesCoroutine
import nearbyplaces.FunctionObserver
import app.search.ListSnapshot
import java.util.Locale
import kotlin.math.roundToInt

// One FlowCollector shared by several collectors; caseIndex selects the body run against captured.
class SwitchCollector(val captured: Any?, val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * The case is fixed when the object is built. The value is cast to each case's own type, and
     * any index above 11 falls to the RecentSearchViewModel case.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                (captured as AppLanguagesActivity).apply {
                    // This cast checks only that the value is a List. The element type is not
                    // verified here.
                    value as List<AppLanguageModel>
                    // The whole list is handed to the adapter again on every emission.
                    languagesAdapter.submitList(value)
                }
                Unit
            }

            1 -> {
                (captured as CompassActivity).apply {
                    // A null location shows "null" in both fields. The latitude goes into
                    // latitudeText and the longitude into longitudeText. binding throws if it is
                    // not set.
                    val location = value as Location?
                    binding.latitudeText.setText(
                        (location?.latitude).toString()
                    )
                    binding.longitudeText.setText(
                        (location?.longitude).toString()
                    )
                }
                Unit
            }

            2 -> {
                (captured as MyLocationMapActivity).apply {
                    // The cast accepts null because the type is Location?, and the fix itself is
                    // not read. showCurrentLocation works from the activity's own state.
                    value as Location?
                    showCurrentLocation()
                }
                Unit
            }

            3 -> {
                (captured as NavigationMapActivity).apply {
                    // Only the first route is used for steps and labels, but every route in the
                    // list is passed to navigation below.
                    with(value as List<NavigationRoute>) {
                        if (isNotEmpty()) {
                            // Only the first leg of the first route supplies steps. legs() or
                            // steps() returning null gives null steps, but an empty legs list
                            // throws, because get(0) does not check the size.
                            val steps = this[0].directionsRoute.legs()?.get(0)?.steps()
                            if (steps != null) {
                                // routeList and stepsSheet change only when steps exist. Otherwise
                                // they keep their earlier values.
                                routeList = steps
                                stepsSheet = VoiceStepAdapter(this@apply, steps)
                            }
                            // The origin is the maneuver location of the first step. It is null
                            // when there are no steps.
                            routeOrigin = steps?.get(0)?.maneuver()?.location()
                            steps?.get(steps.lastIndex)?.maneuver()?.location()
                            // getOrNull keeps a missing first announcement as null, and that null
                            // later stops the speech.
                            val instructions = steps?.get(0)?.voiceInstructions()?.getOrNull(0)?.announcement()
                            if (this.isNotEmpty()) {
                                // Navigation receives the full route list, not only the first
                                // route.
                                mapboxNavigation.setNavigationRoutes(this)
                                // Duration is in seconds. For example, 45.4 gives "45 Sec", 5400
                                // gives 5400/3600 = 1.5, which is at least 1, so "1 hr 30 min",
                                // and 600 gives "10 min".
                                val directRoute: DirectionsRoute = this[0].directionsRoute
                                (binding.actionButton as TextView).text =
                                    if (directRoute.duration() < 60)
                                        "${directRoute.duration().roundToInt()} Sec"
                                    else if (directRoute.duration() / 3600 >= 1)
                                        (directRoute.duration() / 3600).toInt()
                                            .toString() + " hr " + ((directRoute.duration() % 3600) / 60).toInt() + " min"
                                    else (directRoute.duration() / 60).toInt().toString() + " min"
                                binding.titleView.text = try {
                                    if (directRoute.distance() < 1000) {
                                        directRoute.distance().roundToInt().toString() + " meter"
                                    } else (String.format(Locale.US, "%.3f", directRoute.distance() * 0.001).toDouble()
                                        .toString()) + " Km"
                                } catch (e: Exception) {
                                    "not found"
                                }
                                // Both the steps sheet and the info view are hidden once a route
                                // is shown.
                                binding.sheetView.visibility = View.GONE
                                (binding.infoView as View).visibility = View.GONE
                                // Speech starts only when the origin, lastKnownPoint and the first
                                // announcement are all present. It runs in the activity's
                                // lifecycleScope, so it is cancelled when the activity is
                                // destroyed.
                                if (routeOrigin != null && lastKnownPoint != null && instructions != null)
                                    lifecycleScope.launch { speakAddressCoroutine(this@apply, instructions) }
                            }
                        }
                    }
                }
                Unit
            }

            4 -> {
                (captured as NearbyGeoApifyActivity).apply {
                    // A null fix is ignored. So is a null itemName, and then no place search
                    // starts.
                    val location = value as Location?
                    if (location != null) {
                        val name = itemName
                        if (name != null) {
                            val viewModel = geoApifyPlacesViewModel
                            viewModel.viewModelScope.launch {
                                // Longitude is passed before latitude. The fetch runs in the view
                                // model's scope, not the activity's.
                                fetchPlacesCoroutine(viewModel, name, location.longitude, location.latitude)
                            }
                        }
                    }
                }
                Unit
            }

            5 -> {
                (captured as NearbyRouteMapActivity).apply {
                    // As in the other map screens, the fix is only cast and the view recenters
                    // from the activity's own state.
                    value as Location?
                    centerOnUserLocation()
                }
                Unit
            }

            6 -> {
                (captured as SharedSessionRepositoryImpl).apply {
                    value as SessionData
                    // The session data is stored before subscribers are notified with its session
                    // id.
                    localSessionData = value
                    notifySubscribers(value.sessionDetails.sessionId, NotificationType.GENERAL)
                }
                Unit
            }

            7 -> {
                (captured as RouteFinderMapActivity).apply {
                    // The location value is not read. Each emission only shows the current location.
                    value as Location?
                    showCurrentLocation()
                }
                Unit
            }

            8 -> {
                (captured as SavedLocationViewModel).apply {
                    // Each emission replaces the whole state with a new snapshot and does not
                    // merge with the old one.
                    uiState.value = ListSnapshot(items = value as List<Nothing>)
                }
                Unit
            }

            9 -> {
                // A channel cannot carry null, so null is sent as the NULL marker.
                (captured as ProducerScope<Any>).send(value ?: NULL)
            }

            10 -> {
                (captured as WeatherActivity).apply {
                    // A null fix is ignored and leaves the stored coordinates unchanged.
                    val location = value as Location?
                    if (location != null) {
                        // The coordinates are saved before the network check, so they update even
                        // when offline.
                        latitude = location.latitude
                        longitude = location.longitude
                        // When there is no network, a toast appears on every emission and no fetch
                        // starts.
                        if (isNetworkAvailable(this)) {
                            val viewModel = weatherDataViewModel
                            viewModel.viewModelScope.launch {
                                // The coordinates go to the fetch as strings, together with the
                                // activity's units and apiKey.
                                FetchWeatherCoroutine(
                                    viewModel,
                                    latitude.toString(),
                                    longitude.toString(),
                                    units,
                                    apiKey
                                ).fetch()
                            }
                            // These three observers are added on the first emission that passes
                            // the network check, with this activity as the lifecycle owner; later
                            // fixes reuse them.
                            if (!weatherDataViewModel.weatherList.hasObservers()) {
                                // The guard checks only weatherList, and all three observers are
                                // added together. Each wraps a WeatherCallback with a different
                                // index: 2 for the list, 3 for errors and 1 for loading.
                                weatherDataViewModel.weatherList.observe(
                                    this,
                                    FunctionObserver(WeatherCallback(this, 2), 1)
                                )
                                weatherDataViewModel.errorMessage.observe(
                                    this,
                                    FunctionObserver(WeatherCallback(this, 3), 1)
                                )
                                weatherDataViewModel.loading.observe(
                                    this,
                                    FunctionObserver(WeatherCallback(this, 1), 1)
                                )
                            }
                        } else showToast(this, getString(R.string.network_not_found_please_check_your_internet_connection))
                    }
                }
                Unit
            }

            11 -> {
                (captured as SearchFragment).apply {
                    // A null list is ignored.
                    val list = value as List<Nothing>?
                    if (list != null) {
                        val adapter = geoCoderSearchAdapter
                        try {
                            // The new results go in front of the existing ones, which are kept.
                            // Any exception from the insert or the refresh is swallowed, so the
                            // list may stay as it was.
                            adapter.results.addAll(0, list)
                            adapter.notifyDataSetChanged()
                        } catch (e: Exception) {
                        }
                    }
                }
                Unit
            }

            else -> {
                (captured as RecentSearchViewModel).apply {
                    // As in the saved-location case, the state is replaced wholesale with a
                    // snapshot of the emitted list.
                    uiState.value = ListSnapshot(value as List<Nothing>)
                }
                Unit
            }
        }
    }
}
