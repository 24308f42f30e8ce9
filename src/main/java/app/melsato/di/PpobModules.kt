/*
 * Registers the PPOB feature's Koin bindings so that each layer is built from the one below it: a
 * Retrofit-created API service feeds the network data source, which is combined with a local
 * source in MenuDataSource, then wrapped by the repository that the use cases take. View models
 * are assembled from those use cases. Nothing is built at load time; each definition is created
 * when first requested. loadModules must run after Koin has started, and it loads the modules at
 * most once per Koin instance.
 */
package app.melsato.di

import app.menu.MenuDataSource
import app.menu.MenuRepository
import app.menu.PpobDataSourceNetwork
import app.melsato.data.buildDatabase
import app.melsato.data.provideDao
import app.melsato.data.PpobDao
import app.melsato.usecase.*
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import app.melsato.submenu.SubMenuViewModel
import op.ElectricityViewModel
import ppob.menu.PpobViewModel
import ppob.template.TemplateViewModel
import telco.TelcoViewModel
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
    // A Retrofit binding must be resolvable from the container when this service is first
    // requested. As a single, the proxy is created once per Koin instance.
    single<PpobApiService> { get<Retrofit>().create(PpobApiService::class.java) }
}

// ── Database ────────────────────────────────────────────────────────────────

private val databaseModule = module {
    // androidContext() only works if Koin was started with an Android context.
    single<PpobDataBase> { buildDatabase(androidContext()) }
    // The DAO always comes from the same database singleton registered above.
    single<PpobDao> { provideDao(get<PpobDataBase>()) }
}

// ── Repository ──────────────────────────────────────────────────────────────

private val repositoryModule = module {
    // Network data source — depends on PpobApiService
    single<PpobDataSourceNetwork> { PpobDataSourceNetwork(get()) }

    // Local data source
    single<MenuRepository> { MenuRepository() }

    // Combines the network and local data sources, both resolved lazily
    single<MenuDataSource> {
        // Both lazy blocks call get() on first access. Since both targets are singles, they
        // resolve to the shared instances.
        MenuDataSource(
            _network = lazy { get<PpobDataSourceNetwork>() },
            _cache = lazy { get<MenuRepository>() }
        )
    }

    // Repository the use cases depend on
    single<PpobDataSource> { PpobRepositoryImpl(get()) }
}

// ── Use Cases ────────────────────────────────────────────────────────────────

private val factoryModule = module {
    // Each factory builds a new use case per injection. get() resolves the single argument by the
    // constructor's parameter type.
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

// ── View models ─────────────────────────────────────────────────────────────

private val viewModelModule = module {
    // The arguments are resolved by parameter type. A constructor change needs a matching get()
    // here, and each type needs a binding, or resolution fails at runtime.
    viewModel { PpobViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TelcoViewModel(get(), get(), get(), get()) }
    viewModel { ElectricityViewModel(get(), get(), get()) }
    viewModel { SubMenuViewModel(get()) }
    viewModel { TemplateViewModel(get(), get(), get(), get()) }
}

/**
 * List order does not matter here, because bindings are resolved when requested, not when loaded.
 */
private val allModules = listOf(
    apiModule,
    repositoryModule,
    factoryModule,
    databaseModule,
    viewModelModule
)

// The Koin instance the modules were last loaded into, so the screens' hooks load them once per start.
private var loadedInto: Koin? = null

/**
 * Entry point for DI registration.
 */
fun loadModules() {
    // This throws if Koin has not been started.
    val koin = GlobalContext.get()
    // Identity check: if Koin is stopped and started again, the new instance gets the modules
    // reloaded.
    if (loadedInto === koin) return
    loadKoinModules(allModules)
    // This is set only after a successful load, so a failed load is retried on the next call.
    loadedInto = koin
}
