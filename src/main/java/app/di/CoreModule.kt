/*
 * Exposes a Koin module whose declarations come from ModuleDefinitions(1).
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object CoreModule {

    val module: Module = module(moduleDeclaration = ModuleDefinitions(1))
}
