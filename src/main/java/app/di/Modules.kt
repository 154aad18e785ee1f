package app.di

import app.di3.CoreModule
import app.di3.DataModule
import app.di3.FeatureModule
import app.di3.UtilModule
import org.koin.core.module.Module
import org.koin.dsl.module

// The modules BaseApplication loads: the four app.di3 modules under these names. The app has no
// real-time database or widget definitions of its own.

val databaseModules: Module = DataModule.module
val repositoryModules: Module = FeatureModule.module
val viewModelModules: Module = UtilModule.module
val realTimeDatabaseModules: Module = CoreModule.module
val widgetModules: Module = module { }
