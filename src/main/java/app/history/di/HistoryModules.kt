/*
 * Wraps the four history definition functions in Koin modules and adds them to the running Koin
 * context in one call.
 */
package app.history.di

import kotlin.collections.listOf
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * false keeps createdAtStart off, so singletons are built on first lookup.
 */
private val remoteModule: Module = module(false, RemoteDataModule::defineModule)
private val localModule: Module = module(false, LocalDataModule::defineModule)
private val domainModule: Module = module(false, DataSourceModule::defineModule)
private val factoryModule: Module = module(false, FactoryModule::defineModule)
private val modules: List<Module> = listOf(remoteModule, domainModule, factoryModule, localModule)

fun loadModules() {
    // Requires Koin to be started already.
    loadKoinModules(modules)
}
