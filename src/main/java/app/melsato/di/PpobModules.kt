package app.melsato.di

import app.menu.MenuDataSource
import app.menu.MenuRepository
import app.menu.PpobDataSourceNetwork
import app.melsato.data.DatabaseProvider
import app.melsato.data.PpobDao
import app.melsato.usecase.*
import org.koin.android.ext.koin.androidContext
import hi.PpobDataSource
import org.koin.core.context.loadKoinModules
import module.domain.ppob.datasource.local.PpobDataBase
import module.domain.ppob.datasource.remote.PpobApiService
import org.koin.dsl.module
import ppob.repository.PpobRepositoryImpl
import retrofit2.Retrofit

/**
 * Koin DI modules for the PPOB feature.
 *
 * Call [loadModules] to register these bindings.
 */

// ── Network ─────────────────────────────────────────────────────────────────

private val apiModule = module {
    // No module in allModules defines Retrofit, so it must already be registered before
    // PpobApiService is first resolved.
    single<PpobApiService> { get<Retrofit>().create(PpobApiService::class.java) }
}

// ── Database ────────────────────────────────────────────────────────────────

private val databaseModule = module {
    // Declared as single, so one database instance is shared per Koin context, and the DAO below
    // is always taken from that same instance.
    single<PpobDataBase> { DatabaseProvider.buildDatabase(androidContext()) }
    single<PpobDao> { DatabaseProvider.provideDao(get<PpobDataBase>()) }
}

// ── Repository ──────────────────────────────────────────────────────────────

private val repositoryModule = module {
    // Network data source — depends on PpobApiService
    single<PpobDataSourceNetwork> { PpobDataSourceNetwork(get()) }

    // Local data source
    single<MenuRepository> { MenuRepository() }

    // Combines the network and local data sources, both resolved lazily
    single<MenuDataSource> {
        // The lazy wrappers defer both get() calls until the value is first read, so building
        // MenuDataSource does not itself construct the network or local source.
        MenuDataSource(
            ppobNetwork = lazy { get<PpobDataSourceNetwork>() },
            ppobLocalRepository = lazy { get<MenuRepository>() }
        )
    }

    // Repository the use cases depend on
    single<PpobDataSource> { PpobRepositoryImpl(get()) }
}

// ── Use Cases ────────────────────────────────────────────────────────────────

private val factoryModule = module {
    // Each factory builds a new instance on every injection, while their dependencies stay the
    // shared singletons above.
    factory { FetchPpobMenuUseCase(get()) }
    factory { ObserveMenuUseCase(get()) }
    factory { FetchSubMenuUseCase(get()) }
    factory { PpobRepositoryHolder(get()) }
    factory { FetchDenomByCodeUseCase(get()) }
    factory { FetchDenomTelcoPackageUseCase(get()) }
    factory { FetchDenomTelcoAirtimeUseCase(get()) }
    factory { FetchTemplateUseCase(get()) }
    factory { FetchMenuAgentUseCase(get()) }
    factory { FetchCatalogPromoUseCase(get()) }
    factory { FetchGenerateWebUrlUseCase(get()) }
    factory { ObserveCatalogUseCase(get()) }
    factory { SaveCatalogUseCase(get()) }
    factory { SavePpobMenuUseCase(get()) }
}

private val allModules = listOf(
    apiModule,
    repositoryModule,
    factoryModule,
    databaseModule
)

/**
 * Entry point for DI registration.
 */
fun loadModules() {
    loadKoinModules(allModules)
}
