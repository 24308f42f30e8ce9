package balance.di

import app.account2.BalanceUseCase
import app.balance.cache.CacheBalanceDataStore
import app.balance.cache.CacheStore
import app.balance.data.BalanceDataSourceHolder
import app.balance.data.BalanceNetworkDataSource
import app.balance.usecase.GetRemoteBalanceUseCase
import app.data.repository.ModelRepository
import app.feature.balance.BalanceMapper
import module.domain.balance.datasource.remote.BalanceApiService
import org.koin.core.context.loadKoinModules
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin must already be started, or loading these modules fails.
 */
fun loadModules() {
    loadKoinModules(modules)
}

private object ApiServiceDefinitions : (Module) -> Unit {
    override fun invoke(parameter: Module) {
        this.defineApiService(parameter)
    }

    private fun defineApiService(module: Module) {
        val definition: Definition<BalanceApiService> = BalanceApiServiceDefinition
        // A single, so Retrofit creates the service once per Koin context and every lookup gets
        // that instance.
        module.single(definition = definition)
    }

    object BalanceApiServiceDefinition : (Scope, ParametersHolder) -> BalanceApiService {
        override fun invoke(parameter: Scope, params: ParametersHolder): BalanceApiService {
            return parameter.get<Retrofit>().create(BalanceApiService::class.java)
        }
    }
}

private object FactoryDefinitions : (Module) -> Unit {
    override fun invoke(parameter: Module) {
        this.defineFactories(parameter)
    }

    private fun defineFactories(module: Module) {
        run {
            val definition: Definition<GetRemoteBalanceUseCase> = BalanceFactoryDefinition
            // A factory builds a new use case on every lookup, but all of them share the single
            // BalanceUseCase.
            module.factory(definition = definition)
        }
    }

    object BalanceFactoryDefinition : (Scope, ParametersHolder) -> GetRemoteBalanceUseCase {
        override fun invoke(parameter: Scope, params: ParametersHolder): GetRemoteBalanceUseCase {
            return GetRemoteBalanceUseCase(balanceModel = parameter.get<BalanceUseCase>())
        }
    }
}

// region balance module
private object SingleDefinitions : (Module) -> Unit {
    override fun invoke(parameter: Module) {
        defineSingles(parameter)
    }

    private fun defineSingles(module: Module) {

        run {
            val definition: Definition<BalanceMapper> = LocalBalanceDefinition
            module.single(definition = definition)
        }

        run {
            val definition: Definition<BalanceNetworkDataSource> = BalanceRepositoryDefinition
            module.single(definition = definition)
        }

        run {
            module.single<BalanceDataSourceHolder>(definition = BalanceRemoteDefinition)
        }

        run {
            module.single<BalanceUseCase>(definition = BalanceUseCaseDefinition)
        }

        run {
            val definition: Definition<CacheBalanceDataStore> = BalanceStoreDefinition
            module.single(definition = definition)
        }
    }

//region balance
    object LocalBalanceDefinition : (Scope, ParametersHolder) -> BalanceMapper {
        override fun invoke(parameter: Scope, params: ParametersHolder): BalanceMapper {
            return BalanceMapper()
        }

    }

    object BalanceRepositoryDefinition : (Scope, ParametersHolder) -> BalanceNetworkDataSource {
        override fun invoke(parameter: Scope, params: ParametersHolder): BalanceNetworkDataSource {
            return BalanceNetworkDataSource(
                api = parameter.get<BalanceApiService>(),
                mapper = parameter.get<BalanceMapper>(),
            )
        }
    }

    object BalanceRemoteDefinition : (Scope, ParametersHolder) -> BalanceDataSourceHolder {
        override fun invoke(parameter: Scope, params: ParametersHolder): BalanceDataSourceHolder {
            return BalanceDataSourceHolder(
                // resolved on first access
                remote = lazy { parameter.get<BalanceNetworkDataSource>() },
            )
        }
    }

    object BalanceUseCaseDefinition : (Scope, ParametersHolder) -> BalanceUseCase {
        override fun invoke(parameter: Scope, params: ParametersHolder): BalanceUseCase {
            // Registered as BalanceUseCase, so a lookup by the ModelRepository type finds no
            // definition.
            return ModelRepository(parameter.get<BalanceDataSourceHolder>())
        }
    }

    object BalanceStoreDefinition : (Scope, ParametersHolder) -> CacheBalanceDataStore {
        override fun invoke(scope: Scope, params: ParametersHolder): CacheBalanceDataStore {
            // CacheStore has no definition in these modules, so another loaded module must supply
            // it.
            return CacheBalanceDataStore(store = scope.get<CacheStore>())
        }
    }
//endregion
}
// endregion balance

private val apiServiceModule    = module(moduleDeclaration = ApiServiceDefinitions)
private val singleModule        = module(moduleDeclaration = SingleDefinitions)
private val factoryModule       = module(moduleDeclaration = FactoryDefinitions)

/**
 * Singles are built on first lookup, not at load, so dependencies may sit in a later module.
 */
private val modules: List<Module> = listOf(apiServiceModule, singleModule, factoryModule)
