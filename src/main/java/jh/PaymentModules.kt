/*
 * Registers payment dependencies with Koin: an API built from Retrofit, singleton data source,
 * repository and QR cache, and use cases created fresh on each request. Retrofit is resolved from
 * the existing Koin graph.
 */
package jh

import app.payment.PaymentRepositoryImpl
import hh.NetworkHolder
import hh.PaymentNetworkDataSource
import cache.CacheQRDataStore
import app.feature.payment.PaymentRepository
import app.payment.usecase.GenerateQrCodeUseCase
import app.payment.usecase.GenerateQrCodeUseCaseImpl
import app.payment.usecase.GetExportQrUseCase
import app.payment.usecase.GetExportQrUseCaseImpl
import app.payment.usecase.GetInfoUseCase
import app.payment.usecase.GetInfoUseCaseImpl
import app.payment.usecase.ReceivePaymentUseCase
import app.payment.usecase.ReceivePaymentUseCaseImpl
import app.payment.usecase.SourceOfFundsUseCase
import app.payment.usecase.SourceOfFundsUseCaseImpl
import module.domain.payment.datasource.remote.PaymentApi
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit

private val networkModule = module {
    single<PaymentApi> {
        // Runs when PaymentApi is first requested, and fails then if no Retrofit is registered.
        get<Retrofit>().create(PaymentApi::class.java)
    }
}

private val domainModule = module {
    single { PaymentNetworkDataSource(get()) }
    // The lazy wrapper defers resolving the data source until NetworkHolder first reads it.
    single { NetworkHolder(lazy { get<PaymentNetworkDataSource>() }) }
    single<PaymentRepository>{
         PaymentRepositoryImpl(get())
    }
    single {
        CacheQRDataStore(get())
    }
}

/**
 * factory gives each injection a new use case instance, unlike the singles above.
 */
private val factoryModule = module {
    factory<GenerateQrCodeUseCase> {
        GenerateQrCodeUseCaseImpl(get())
    }
    factory<GetExportQrUseCase> {
        GetExportQrUseCaseImpl(get())
    }
    factory<SourceOfFundsUseCase> {
        SourceOfFundsUseCaseImpl(get())
    }
    factory<ReceivePaymentUseCase> {
        ReceivePaymentUseCaseImpl(get())
    }
    factory<GetInfoUseCase> {
        GetInfoUseCaseImpl(get())
    }
}

private val allModules = listOf(
    networkModule, domainModule, factoryModule
)

/**
 * loadKoinModules adds to the global Koin context, so startKoin must have run first.
 */
fun loadModules() {
    loadKoinModules(allModules)
}
