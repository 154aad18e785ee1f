/*
 * Exposes a Koin module whose declarations come from ModuleDefinitions(2).
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object DataModule {

    val module: Module = module(moduleDeclaration = ModuleDefinitions(2))
}
