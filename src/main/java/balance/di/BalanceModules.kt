/*
 * Registers the balance feature's dependencies with Koin: a Retrofit-built API service feeds a
 * network data source with a mapper, which a holder wraps for the repository exposed as
 * BalanceUseCase. Singletons are shared, while the remote-balance use case is built anew for each
 * injection. loadModules must run only after Koin has started.
 */
package balance.di

import app.account2.BalanceUseCase
import app.balance.cache.CacheBalanceDataStore
import app.balance.data.BalanceDataSourceHolder
import app.balance.data.BalanceNetworkDataSource
import app.balance.usecase.GetRemoteBalanceUseCase
import app.data.repository.ModelRepository
import app.feature.balance.BalanceMapper
import module.domain.balance.datasource.remote.BalanceApiService
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun loadModules() {
    loadKoinModules(modules)
}

private val apiServiceModule = module {
    // Needs a Retrofit instance already registered in the container, which is looked up when this
    // service is first requested.
    single<BalanceApiService> { get<Retrofit>().create(BalanceApiService::class.java) }
}

// region balance module
private val singleModule = module {
    single { BalanceMapper() }
    single { BalanceNetworkDataSource(get<BalanceApiService>(), get<BalanceMapper>()) }
    // resolved on first access
    single { BalanceDataSourceHolder(lazy { get<BalanceNetworkDataSource>() }) }
    single<BalanceUseCase> { ModelRepository(get<BalanceDataSourceHolder>()) }
    // The cache lives in the app's preference DataStore (app.di2).
    single { CacheBalanceDataStore(get()) }
}
// endregion balance

private val factoryModule = module {
    factory { GetRemoteBalanceUseCase(get<BalanceUseCase>()) }
}

private val modules: List<Module> = listOf(apiServiceModule, singleModule, factoryModule)
