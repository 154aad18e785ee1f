/*
 * Base class for the Robolectric tests, plus the geocoder shadow they share. Before each test it
 * resets the process lifecycle singleton to the state of a new process. Tests use its helpers to
 * set host conditions and advance the main looper. The conditions are location permission,
 * network, location services and GPS fixes. ShadowNameGeocoder answers look-ups from places each
 * test registers.
 */
package testsupport

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import java.util.Locale
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.geocoder.GeocoderHelper
import app.lifecycle.DialogController
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Base of the app's Robolectric tests: the host's state as input (permission, network, GPS fixes,
 * geocoder answers); after each test Koin is stopped, since every test starts a new BaseApplication, and the
 * geocoder state is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNameGeocoder::class])
abstract class AppTest {
    /**
     * The application Robolectric created for the current test, a new one for each test.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The process lifecycle as a fresh process has it: what the manifest's startup provider does on a
     * device (Robolectric creates no providers). Robolectric keeps ProcessLifecycleOwner and
     * androidx.startup's AppInitializer (process singletons) from test to test: the owner keeps the count
     * of activities earlier tests left started and the DialogControllers of their applications, and the
     * startup provider attaches the owner only to the first test's application. This counts back to no
     * started activity, keeps only the controller of this test's application (the newest), and attaches
     * the owner to this application as ProcessLifecycleInitializer does, unless it already is.
     */
    @Before
    fun startProcessLifecycle() {
        // The authority must match the one the manifest gives androidx.startup's provider, or it
        // is not the provider the app declares.
        Robolectric.setupContentProvider(
            InitializationProvider::class.java, "com.talronex.earthmap.navigation.travel.freeGPS.androidx-startup"
        )
        val owner = ProcessLifecycleOwner.get()
        val registry = owner.lifecycle as LifecycleRegistry
        // CREATED matches a process with no started activity, so the next activity start moves the
        // owner to STARTED again and notifies its observers.
        registry.currentState = Lifecycle.State.CREATED
        // Zero start and resume counts, with pause and stop already sent, make the owner treat the
        // next activity start as the first in the process. The fields are set by name through
        // reflection.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(registry) as SafeIterableMap<*, *>
        // The map iterates in registration order, so dropping the last entry keeps the newest
        // DialogController, this test's, and removes those left by earlier applications.
        observers.map { it.key }.filterIsInstance<DialogController>().dropLast(1)
            .forEach { registry.removeObserver(it as LifecycleObserver) }
        // The owner's callbacks are classes nested in ProcessLifecycleOwner, recognised here by
        // name prefix. If none is registered on this application, the internal attach method is
        // called by its compiled name.
        if (activityLifecycleCallbacks().none { it!!.javaClass.name.startsWith(ProcessLifecycleOwner::class.java.name) }) {
            ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java)
                .apply { isAccessible = true }.invoke(owner, app)
        }
    }

    /**
     * Reads the application's private list of registered activity lifecycle callbacks by
     * reflection.
     */
    fun activityLifecycleCallbacks() = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
        .apply { isAccessible = true }.get(app) as List<*>

    @After
    fun stopKoinAfterTest() {
        stopKoin()
        ShadowNameGeocoder.reset()
        // Cleared so that no geocoder helper outlives the application of the test that created it.
        GeocoderHelper.instance = null
    }

    fun grantLocationPermission() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** Wi-Fi up (or no network at all). */
    fun setNetwork(up: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        // Null capabilities on the active network make it look disconnected; for the up case a
        // Wi-Fi transport is added to fresh capabilities.
        shadowOf(cm).setNetworkCapabilities(
            network, if (up) ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) } else null
        )
    }

    /** GPS and network location providers on or off. */
    fun setLocationServices(on: Boolean) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Sets both the overall switch and each provider, since a feature check may read either.
        shadowOf(lm).setLocationEnabled(on)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
    }

    /** Everything a feature gate asks for: permission, network, location services. */
    fun allowEverything() {
        grantLocationPermission()
        setNetwork(true)
        setLocationServices(true)
    }

    /** A GPS fix as the device would report it. */
    fun feedLocation(latitude: Double, longitude: Double, speedMetresPerSecond: Float = 0f) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Delivers the fix to registered listeners as a GPS reading. Accuracy of 5 m plus current
        // wall-clock and elapsed-realtime stamps make it look recent and precise to code that
        // filters on those.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            speed = speedMetresPerSecond
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * Advances the main looper's clock by the given seconds, running every task due in that span,
     * delayed ones included.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/**
 * The device's geocoder: answers name searches and reverse look-ups from the places a test registers
 * (Robolectric's own shadow answers neither the blocking name search nor a Geocoder the app makes itself).
 */
@Implements(Geocoder::class)
class ShadowNameGeocoder {
    /**
     * A blank name returns nothing. Otherwise it returns the places whose first address line
     * contains the name, ignoring case, in registration order and capped at maxResults.
     */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        if (locationName.isBlank()) emptyList()
        else places.filter { it.getAddressLine(0).contains(locationName, ignoreCase = true) }.take(maxResults)

    /**
     * Ranks registered places by squared difference in degrees, nearest first: a fix exactly on a
     * registered point sorts that place first with distance 0. No cut-off applies, so any
     * registered place is returned.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
            .take(maxResults)

    companion object {
        // Kept in the companion, so every Geocoder instance, including ones the app creates
        // itself, sees the same registered places.
        private val places = mutableListOf<Address>()

        // Reporting true lets code that checks Geocoder.isPresent() go on to use the geocoder.
        @JvmStatic
        @Implementation
        fun isPresent() = true

        fun addPlace(addressLine: String, latitude: Double, longitude: Double) {
            places += Address(Locale.US).apply {
                setAddressLine(0, addressLine)
                this.latitude = latitude
                this.longitude = longitude
            }
        }

        // @Resetter has Robolectric clear the list between tests; tests also call it directly to
        // start from no places.
        @JvmStatic
        @Resetter
        fun reset() = places.clear()
    }
}
