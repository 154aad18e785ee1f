/*
 * Checks what BaseApplication sets up on start. AppPreferences must hold the very
 * SharedPreferences object for the app's preference file, and Koin must resolve
 * GetLocationUseCase. A single DialogController must be registered both for activity callbacks and
 * as an observer of the process lifecycle.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.app_base

import android.content.Context
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.arch.core.internal.SafeIterableMap
import app.lifecycle.DialogController
import app.location.GetLocationUseCase
import app.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import testsupport.AppTest

class BaseApplicationTest : AppTest() {
    @Test
    fun startSetsPreferencesStartsKoinAndRegistersTheDialogController() {
        assertTrue(app is BaseApplication)
        assertSame(
            app.getSharedPreferences("GPS_MAP_DRIVING_DIRECTION_SHARED_PREFERENCES", Context.MODE_PRIVATE),
            AppPreferences.sharedPreferences
        )
        assertNotNull(GlobalContext.get().get<GetLocationUseCase>())
        val controller = activityLifecycleCallbacks().filterIsInstance<DialogController>().single()
        // LifecycleRegistry exposes no observer list, so its private observerMap is read by
        // reflection and its keys searched. The controller found there must equal the one
        // receiving activity callbacks.
        assertEquals(controller, ProcessLifecycleOwner.get().lifecycle.let { it as LifecycleRegistry }
            .let { registry -> (LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
                .get(registry) as SafeIterableMap<*, *>).map { it.key }.filterIsInstance<DialogController>().single() })
    }
}
