/*
 * Exposes a Koin module whose declarations come from ModuleDefinitions(3).
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object FeatureModule {

    val module: Module = module(moduleDeclaration = ModuleDefinitions(3))
}
