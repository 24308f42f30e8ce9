/*
 * Registers Koin definitions for the pay-merchant feature and adds them to the running Koin
 * context. The Retrofit service feeds the network data source, and that source with the local one
 * feeds the provider. loadModules needs Koin already started, and Retrofit must be resolvable
 * before PayMerchantApiService is first requested.
 */
package app.paymerchant.di

import app.merchant.MerchantRepository2
import app.merchant.repository.MerchantRepositoryImpl
import app.paymerchant.usecase.ExtractMerchantUseCase
import app.paymerchant.usecase.MerchantUseCaseWrapper
import app.paymerchant.usecase.PpobRepository
import app.paymerchant.usecase.PpobRepositoryImpl
import app.paymerchant.usecase.PpobRequest
import module.domain.paymerchant.datasource.remote.PayMerchantApiService
import module.domain.paymerchant.domain.model.ExtractMerchantData
import paymerchant.source.PayMerchantLocalDataSource
import paymerchant.source.PayMerchantNetworkDataSource
import paymerchant.source.PayMerchantSourceProvider
import app.resources3.UseCase
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit

private val apiModule = module {
    single {
        get<Retrofit>().create(PayMerchantApiService::class.java)
    }
}

private val repositoryModule = module {
    single { PayMerchantNetworkDataSource(get()) }
    single { PayMerchantLocalDataSource() }
    // The lazy wrappers delay resolving the two data sources until the provider first reads them.
    single { PayMerchantSourceProvider(lazy { get() }, lazy { get() }) }
    single<MerchantRepository2> { MerchantRepositoryImpl(get()) }
}

private val useCaseModule = module {
    // factory builds a new instance on each request, unlike the singles above; injection must ask
    // for this exact generic UseCase type.
    factory<UseCase<ExtractMerchantData, ExtractMerchantUseCase.Params>> { ExtractMerchantUseCase(get()) }
    factory<PpobRepository> { PpobRepositoryImpl(get()) }

    // Requests for PpobRequest are served by a MerchantUseCaseWrapper.
    factory<PpobRequest> {
        MerchantUseCaseWrapper(get())
    }
}

private val modules = listOf(apiModule, repositoryModule, useCaseModule)

fun loadModules() = loadKoinModules(modules)
