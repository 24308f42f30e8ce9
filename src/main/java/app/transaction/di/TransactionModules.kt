/*
 * Declares the Koin bindings for the transaction flow and loads them into the running Koin once. A
 * Retrofit from another module yields the API service, which the mappers join into a network data
 * source, exposed lazily through a holder. Use cases are factories resolved by constructor type,
 * and the view models draw on all four modules.
 */
package app.transaction.di

import app.billing.BillingGateway
import app.transaction.InquiryRepository
import app.transaction.usecase.ChangeAmountUseCase
import app.transaction.usecase.ChangeAmountUseCaseImpl
import app.transaction.usecase.ConfirmPinPurchaseUseCase
import app.transaction.usecase.ConfirmPinPurchaseUseCaseImpl
import app.transaction.usecase.ConfirmPinTrxUseCase
import app.transaction.usecase.ConfirmPinTrxUseCaseImpl
import app.transaction.usecase.ConfirmTrxUseCase
import app.transaction.usecase.ConfirmTrxUseCaseImpl
import app.transaction.usecase.CreateInquiryPurchaseUseCase
import app.transaction.usecase.CreateInquiryUseCase
import app.transaction.usecase.InquiryPurchaseUseCase
import app.transaction.usecase.PurchaseUseCase
import module.domain.transactions.datasource.remote.TrxApiService
import app.analytics4.InquiryAnalytics
import app.transactions.inquiry.InquiryViewModel
import oq.FinishViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit
import transactions.datasource.LazyNetworkHolder
import transactions.datasource.TrxNetworkDataSource
import transactions.mapper.ChangeAmountMapper
import transactions.mapper.InquiryMapper

private val remoteModule = module {
    // Retrofit is not declared here, so resolving TrxApiService fails unless another loaded module
    // provides one.
    single<TrxApiService> { get<Retrofit>().create(TrxApiService::class.java) }
}

private val localModule = module {
    single { InquiryMapper() }
    single { ChangeAmountMapper() }
    single {
        val service = get<TrxApiService>()
        val inquiryMapper = get<InquiryMapper>()
        val changeAmountMapper = get<ChangeAmountMapper>()
        TrxNetworkDataSource(service, changeAmountMapper, inquiryMapper)
    }
    // The lazy defers resolving TrxNetworkDataSource, and through it the Retrofit service, until
    // the holder's value is first read.
    single { LazyNetworkHolder(lazy { get<TrxNetworkDataSource>() }) }
    single<InquiryRepository> { BillingGateway(get()) }
}

private val factoryModule = module {
    // A factory builds a new use case on every injection, while the singles above are shared per
    // Koin instance.
    factory<ConfirmTrxUseCase> { ConfirmTrxUseCaseImpl(get()) }
    factory<ConfirmPinTrxUseCase> { ConfirmPinTrxUseCaseImpl(get()) }
    factory<PurchaseUseCase> { CreateInquiryUseCase(get()) }
    factory<ChangeAmountUseCase> { ChangeAmountUseCaseImpl(get()) }
    factory<InquiryPurchaseUseCase> { CreateInquiryPurchaseUseCase(get()) }
    factory<ConfirmPinPurchaseUseCase> { ConfirmPinPurchaseUseCaseImpl(get()) }
}

private val viewModelModule = module {
    single { InquiryAnalytics() }
    viewModel { InquiryViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { FinishViewModel(get(), get()) }
}

private val allModules = listOf(remoteModule, localModule, factoryModule, viewModelModule)

// The Koin instance the modules were last loaded into, so the screens' hooks load them once per start.
private var loadedInto: Koin? = null

fun loadModules() {
    // GlobalContext.get() throws if Koin has not been started, so this must run after startKoin.
    val koin = GlobalContext.get()
    // An identity check: a restarted Koin is a new instance and gets the modules again, while
    // repeat calls on the same instance do nothing.
    if (loadedInto === koin) return
    loadKoinModules(allModules)
    // This is set only after loading returns, so a load that throws is tried again on the next
    // call.
    loadedInto = koin
}
