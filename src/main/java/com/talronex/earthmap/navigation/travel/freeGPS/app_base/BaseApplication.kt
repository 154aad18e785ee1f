/*
 * Sets up process-wide state when the application starts: the shared preferences store, the Koin
 * dependency graph, and a dialog controller.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.app_base

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner

import app.prefs.AppPreferences

import app.lifecycle.DialogController

import app.di.databaseModules
import app.di.viewModelModules
import app.di.realTimeDatabaseModules
import app.di.widgetModules
import app.di.repositoryModules

import com.talronex.earthmap.navigation.travel.freeGPS.BuildConfig

import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Assigned first so that anything resolved later that reads AppPreferences finds the
        // store.
        AppPreferences.sharedPreferences =
            getSharedPreferences("GPS_MAP_DRIVING_DIRECTION_SHARED_PREFERENCES", MODE_PRIVATE)

        startKoin {
            // Koin logs through Android only in debug builds; release builds get an empty logger.
            logger(if (BuildConfig.DEBUG) AndroidLogger() else EmptyLogger())
            androidContext(this@BaseApplication)
            modules(
                listOf(
                    databaseModules,
                    viewModelModules,
                    realTimeDatabaseModules,
                    widgetModules,
                    repositoryModules
                )
            )
        }

        // A single instance is registered both for per-activity callbacks and with the process
        // lifecycle, so it sees activity changes and the app's foreground and background moves.
        val dialogController = DialogController()
        registerActivityLifecycleCallbacks(dialogController)
        ProcessLifecycleOwner.get().lifecycle.addObserver(dialogController)
    }
}
