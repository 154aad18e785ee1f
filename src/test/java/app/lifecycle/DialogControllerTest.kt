package app.lifecycle

import android.app.Application
import android.content.Context
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.internal.measurement.h2
import com.talronex.earthmap.navigation.travel.freeGPS.MainActivity
import com.talronex.earthmap.navigation.travel.freeGPS.R
import com.talronex.earthmap.navigation.travel.freeGPS.shownDialogText
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest

/**
 * The process lifecycle as a fresh process has it. Robolectric keeps ProcessLifecycleOwner and
 * androidx.startup's AppInitializer (process singletons) from test to test: the owner keeps the count
 * of activities earlier tests left started and the DialogControllers of their applications, and the
 * startup provider attaches the owner only to the first test's application. This counts back to no
 * started activity, keeps only the controller of this test's application (the newest), and attaches
 * the owner to this application as ProcessLifecycleInitializer does, unless it already is.
 */
fun freshProcessLifecycle(app: Application) {
    val owner = ProcessLifecycleOwner.get()
    val registry = owner.lifecycle as LifecycleRegistry
    registry.currentState = Lifecycle.State.CREATED
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
    val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
        .get(registry) as SafeIterableMap<*, *>
    observers.map { it.key }.filterIsInstance<DialogController>().dropLast(1)
        .forEach { registry.removeObserver(it as LifecycleObserver) }
    val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
        .apply { isAccessible = true }.get(app) as List<*>
    if (callbacks.none { it!!.javaClass.name.startsWith(ProcessLifecycleOwner::class.java.name) }) {
        ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java)
            .apply { isAccessible = true }.invoke(owner, app)
    }
}

/** The app-open ad (h2.n on): none over the splash; the loading dialog when the app comes back to the foreground. */
class DialogControllerTest : AppTest() {
    @After
    fun resetFlags() {
        h2.n = false
    }

    @Test
    fun loadingDialogOnReturnToForegroundUntilTheAdFails() {
        freshProcessLifecycle(app)
        allowEverything()
        h2.n = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        splash.pause().stop().destroy()
        idle()
        assertEquals("", shownDialogText())

        main.pause().stop()
        idle(2)
        main.start()
        assertTrue(shownDialogText().contains(app.getString(R.string.loading)))
        assertTrue(DialogController.isDialogShowing)
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(DialogController.isDialogShowing)
    }
}
