package app.history.di

import kotlin.collections.listOf

private val remoteModule: p00.a_2 = v00.b_2.b(false, RemoteDataModule::defineModule)
private val localModule: p00.a_2 = v00.b_2.b(false, LocalDataModule::defineModule)
private val domainModule: p00.a_2 = v00.b_2.b(false, DataSourceModule::defineModule)
private val factoryModule: p00.a_2 = v00.b_2.b(false, FactoryModule::defineModule)
/**
 * HistoryDataSource needs definitions from the remote, domain and local modules, so all four go in
 * together.
 */
private val modules: List<p00.a_2> = listOf(remoteModule, domainModule, factoryModule, localModule)

fun loadModules() {
    l00.a_2.a(modules)
}
