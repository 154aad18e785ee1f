/*
 * Gives Koin module handles role names by aliasing other app.di modules; only widgetModules is
 * built here, as an empty module that defines nothing.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

// The modules BaseApplication loads: the four app.di modules under these names. The app has no
// real-time database or widget definitions of its own.

val databaseModules: Module = DataModule.module
val repositoryModules: Module = FeatureModule.module
val viewModelModules: Module = UtilModule.module
val realTimeDatabaseModules: Module = CoreModule.module
val widgetModules: Module = module { }
