/*
 * Performs one of several unrelated actions chosen by kind, first casting target and argument
 * (and, for some kinds, param) to the types that branch needs. A mismatched cast throws
 * ClassCastException. Kinds 0, 3, 6 and 12 switch a map between two Mapbox styles, swap a button
 * icon and flip a flag. Kind 2 opens the nearby route map, possibly after an interstitial ad. Kind
 * 4 shows the search fragment. Kinds 5 and 7 clean up when handed a Throwable. Kind 14 and the
 * fallback branch insert a Room entity on a supplied connection.
 */
package app.zenrotro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.sqlite.SQLiteConnection
import app.coroutines.ResumeRunnable
import app.databinding.ActivityRouteFinderBinding
import app.databinding.ActivityTrafficMapBinding
import app.databinding.ClockScreenBinding
import app.databinding.MapScreenBinding
import app.databinding.SaveLocationMapBinding
import app.dialogs.isNetworkAvailable
import app.dialogs.loadInterstitialAd
import app.mainthread.MainThreadPoster
import app.search.SearchFragment
import nearbyplaces.PlacesAdapter
import nearbyplaces.RouteNavigationHandler
import app.database.RecentSearchDaoImpl
import app.database.SavedLocationDaoImpl
import kotlinx.serialization.KSerializer
import app.sync.OwnedContinuation
import kotlinx.coroutines.sync.Mutex
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable
import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable
import com.talronex.earthmap.navigation.travel.freeGPS.models.nearbyplaces.geoapify.Feature
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.areameasurement.AreaMeasurementMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.nearbyplaces.nearbyroutemap.NearbyRouteMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.routefinder.RouteFinderMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.savedlocations.SaveLocationMapActivity
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.trafficmap.TrafficMapActivity
import org.koin.core.logger.Level

// Runs one of several callbacks; [kind] selects which one.
internal class ActionDispatcher(val kind: Int, val target: Any, val argument: Any) : Function1<Any?, Any?> {

	/**
	 * Always returns Unit. Only kinds 5, 7, 13, 14 and the fallback branch read param.
	 */
	override fun invoke(param: Any?): Any? {
		when (kind) {
			0 -> {
				val binding = argument as MapScreenBinding
				val mapActivity = target as AreaMeasurementMapActivity
				// When the street style is current, this loads satellite-streets and shows the
				// world icon; otherwise it loads streets and shows the satalite icon.
				if (mapActivity.isStreetStyle) {
					with(mapActivity.mapboxMap) {
						loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
					}
					binding.mapStyleButton.setImageResource(R.drawable.world)
				} else {
					with(mapActivity.mapboxMap) {
						loadStyle("mapbox://styles/mapbox/streets-v12")
					}
					binding.mapStyleButton.setImageResource(R.drawable.satalite)
				}
				// The flag flips after the load request, so it records the style just asked for.
				// For example, true loads satellite and sets false, so the next tap loads streets.
				mapActivity.isStreetStyle = !mapActivity.isStreetStyle
			}
			1 -> {
				// Only checks types: a wrong target or argument throws ClassCastException before
				// the return.
				target as Level
				argument as List<*>
				return Unit
			}
			2 -> {
				val adapter = target as PlacesAdapter
				val feature = argument as Feature
				val activity = adapter.activity
				// interstitialShown is set before the ad loads, so the ad path runs at most once
				// per activity and later taps navigate directly.
				if (!activity.interstitialShown) {
					if (h2.i && isNetworkAvailable(activity)) {
						activity.interstitialShown = true
						// The dialog is shown before loading starts. Two RouteNavigationHandler
						// objects, kinds 0 and 1, are built from the same activity and feature and
						// passed as loadInterstitialAd's two callbacks.
						activity.dialogLazy.value.show()
						loadInterstitialAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", RouteNavigationHandler(activity, feature, 0), RouteNavigationHandler(activity, feature, 1))
					} else {
						// Opens NearbyRouteMapActivity with the local name and the feature's lat
						// and lon as extras. It is the same intent as in the branch below.
						activity.startActivity(Intent(activity, NearbyRouteMapActivity::class.java)
							.putExtra("localName", activity.localName)
							.putExtra("latitude", feature.properties.lat)
							.putExtra("longitude", feature.properties.lon))
					}
				} else {
					activity.startActivity(Intent(activity, NearbyRouteMapActivity::class.java)
						.putExtra("localName", activity.localName)
						.putExtra("latitude", feature.properties.lat)
						.putExtra("longitude", feature.properties.lon))
				}
			}
			3 -> {
				val binding = argument as ClockScreenBinding
				val mapActivity = target as NearbyRouteMapActivity
				// The flag here means the opposite of kind 0: true means satellite is current, so
				// streets is loaded. minuteText must be an AppCompatImageButton or the cast
				// throws.
				if (mapActivity.isSatelliteStyle) {
					with(mapActivity.mapboxMap) {
						loadStyle("mapbox://styles/mapbox/streets-v12")
					}
					(binding.minuteText as AppCompatImageButton).setImageResource(R.drawable.world)
				} else {
					with(mapActivity.mapboxMap) {
						loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
					}
					(binding.minuteText as AppCompatImageButton).setImageResource(R.drawable.satalite)
				}
				mapActivity.isSatelliteStyle = !mapActivity.isSatelliteStyle
			}
			4 -> {
				val binding = argument as ActivityRouteFinderBinding
				val mapActivity = target as RouteFinderMapActivity
				val searchFragment = SearchFragment()
				// The search container is made visible before the fragment is added to
				// containerFragment. The back-stack entry lets a back press pop the fragment.
				with(mapActivity.binding) {
					searchFrg.visibility = View.VISIBLE
				}
				mapActivity.supportFragmentManager.beginTransaction()
					.add(R.id.containerFragment, searchFragment)
					.addToBackStack("")
					.commit()
				// This hides searchLayout on the argument binding, not on mapActivity.binding.
				binding.searchLayout.visibility = View.GONE
			}
			5 -> {
				val runnable = argument as ResumeRunnable
				// The cast means this branch only works with a Throwable param. Removing the
				// callback drops the runnable if it is still queued on the handler.
				param as Throwable
				val poster = target as MainThreadPoster
				poster.handler.removeCallbacks(runnable)
			}
			6 -> {
				val binding = argument as SaveLocationMapBinding
				val mapActivity = target as SaveLocationMapActivity
				if (mapActivity.isStreetStyle) {
					with(mapActivity.mapboxMap) {
						loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
					}
					binding.mapStyleButton.setImageResource(R.drawable.world)
				} else {
					with(mapActivity.mapboxMap) {
						loadStyle("mapbox://styles/mapbox/streets-v12")
					}
					binding.mapStyleButton.setImageResource(R.drawable.satalite)
				}
				mapActivity.isStreetStyle = !mapActivity.isStreetStyle
			}
			7 -> {
				val mutex = target as Mutex
				val continuation = argument as OwnedContinuation
				param as Throwable
				// Mutex.unlock throws IllegalStateException if the mutex is not locked or is held
				// by a different owner.
				mutex.unlock(continuation.owner)
			}
			// Kinds 8 to 11 do nothing.
			8 -> return Unit
			9 -> return Unit
			10 -> return Unit
			11 -> return Unit
			12 -> {
				val binding = argument as ActivityTrafficMapBinding
				val mapActivity = target as TrafficMapActivity
				// isDayStyle true loads traffic-night with the currentlocation icon; false loads
				// traffic-day with the solar icon. The flag flips afterwards.
				if (mapActivity.isDayStyle) {
					with(mapActivity.mapboxMap) {
						loadStyle("mapbox://styles/mapbox/traffic-night-v2")
					}
					binding.trafficButton.setImageResource(R.drawable.currentlocation)
				} else {
					with(mapActivity.mapboxMap) {
						loadStyle("mapbox://styles/mapbox/traffic-day-v2")
					}
					binding.trafficButton.setImageResource(R.drawable.solar)
				}
				mapActivity.isDayStyle = !mapActivity.isDayStyle
			}
			13 -> {
				// Like kind 1, this branch only checks the three types.
				target as KSerializer<*>
				argument as SavedStateConfiguration
				param as Bundle
				return Unit
			}
			14 -> {
				// Kind 14 and the fallback branch are the same insert, on two different tables.
				val dao = target as RecentSearchDaoImpl
				val entity = argument as RecentSearchTable
				val connection = param as SQLiteConnection
				// Inserts through the insert adapter on the connection supplied as the parameter.
				dao.__insertAdapterOfRecentSearchTable.insert(connection, entity)
			}
			else -> {
				// Every kind not matched above lands here, including negative values and values
				// above 14.
				val dao = target as SavedLocationDaoImpl
				val entity = argument as SavedLocationTable
				val connection = param as SQLiteConnection
				dao.__insertAdapterOfSavedLocationTable.insert(connection, entity)
			}
		}
		// Every branch that does not return early reaches this shared Unit return.
		return Unit
	}
}
