/*
 * Exposes a Koin module whose declarations come from ModuleDefinitions(4).
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object UtilModule {

    val module: Module = module(moduleDeclaration = ModuleDefinitions(4))
}
