/*
 * Exercises GetLocationUseCase from the Koin container, and the GpsStatusReceiver watcher, against
 * Robolectric's simulated location services. Fixes fed after collection starts must reach the flow
 * and be mirrored by latitude() and longitude(). After stopUpdates() further fixes are ignored.
 * Without the location permission the flow completes with nothing and latitude stays 0.0. The
 * watcher must report each provider change as a Boolean until unregister().
 */
package app.location

import android.app.Activity
import android.location.Location
import com.google.android.gms.internal.ads.GpsStatusReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import testsupport.AppTest

class GetLocationUseCaseTest : AppTest() {
    /**
     * A getter, so each use resolves the use case again from the global Koin context; useCase()
     * then calls the resolved object's invoke operator to get the flow.
     */
    private val useCase get() = GlobalContext.get().get<GetLocationUseCase>()

    @Test
    fun aFixFromTheLocationManagerReachesTheFlowUntilStopped() {
        grantLocationPermission()
        setLocationServices(true)
        val fixes = mutableListOf<Location>()
        // Collects on the main dispatcher; the scope is cancelled at the end so the collector does
        // not outlive the test.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { useCase().collect { fixes += it } }
        idle()

        feedLocation(48.8584, 2.2945)
        idle()
        assertEquals(listOf(48.8584 to 2.2945), fixes.map { it.latitude to it.longitude })
        assertEquals(48.8584, useCase.latitude(), 0.0)
        assertEquals(2.2945, useCase.longitude(), 0.0)

        useCase.stopUpdates()
        feedLocation(51.5007, -0.1246)
        idle()
        assertEquals(1, fixes.size)
        scope.cancel()
    }

    @Test
    fun withoutPermissionTheFlowEndsEmpty() {
        setLocationServices(true)
        feedLocation(48.8584, 2.2945)
        // withTimeout caps the wait at 5000 ms: toList needs the flow to finish, and a flow left
        // open fails with a timeout instead of hanging.
        assertTrue(runBlocking { withTimeout(5000) { useCase().toList() } }.isEmpty())
        assertEquals(0.0, useCase.latitude(), 0.0)
    }

    /** The map screens' GPS watcher: told each time the GPS provider goes off or on, until released. */
    @Test
    fun gpsWatcherReportsChangesUntilReleased() {
        setLocationServices(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val told = mutableListOf<Any?>()
        val watcher = GpsStatusReceiver(activity) { told += it }
        setLocationServices(false)
        idle()
        setLocationServices(true)
        idle()
        watcher.unregister()
        setLocationServices(false)
        idle()
        // The last switch-off comes after unregister(), so only the two earlier changes may be
        // reported.
        assertEquals(listOf<Any?>(false, true), told)
    }
}
