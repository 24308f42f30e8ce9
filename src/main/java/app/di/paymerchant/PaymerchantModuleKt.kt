/*
 * Declares the Koin modules for the merchant-payment feature and a wallet module, and loads both
 * into the running Koin context when init() is called. The feature module binds a nullable
 * FeatureTypeOne entry and three view models whose use cases and data store are resolved with
 * get(), so other loaded modules must provide them. The wallet module supplies one
 * PaymentAnalytics instance.
 */
package app.di.paymerchant

import app.features.FeatureTypeOne
import app.inputamount.InputAmountViewModel
import module.feature.paymerchant.ui.scanqr.ScanQrViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.analytics.PaymentAnalytics
import paymerchant.entry.PayMerchantEntry
import paymerchant.inputmid.InputMidViewModel

private val paymerchantModule = module {

    // Bound as the nullable type FeatureTypeOne?, so a consumer must ask for exactly that type to
    // receive this entry.
    single<FeatureTypeOne?> {
        PayMerchantEntry()
    }
    viewModel {
        ScanQrViewModel(
            extractByQrCodeUseCase = get(),
            extractByMIDUseCase = get()
        )
    }
    viewModel {
        InputMidViewModel(
            extractByMIDUseCase = get(),
            getInfoUseCase = get(),
            insertLocalFlagUseCase = get(),
            getLocalFlagByKeyUseCase = get(),
            updateRemoteFlagUseCase = get(),
            getHistoryTransactionUseCase = get(),
        )
    }
    viewModel {
        InputAmountViewModel(
            getRemoteBalanceUseCase = get(),
            cacheBalanceDataStore = get(),
            createInquiryPurchaseUseCase = get(),
        )
    }
}

private val walletModule = module {
    single<PaymentAnalytics> { PaymentAnalytics() }
}

fun getWalletModule() = walletModule

// Modules are loaded into Koin only once, on first access
private val modulesLazy = lazy {
    // loadKoinModules adds to a Koin context that startKoin must already have created; if it
    // throws, the lazy stays uninitialised and the next init() tries again.
    loadKoinModules(
        listOf(
            getPaymerchantModule(),
            getWalletModule(),
        )
    )
}

private fun initModules() {
    // Only reading value triggers the lazy load; the Unit result is discarded.
    modulesLazy.value
}

fun getPaymerchantModule(): Module = paymerchantModule

fun init() {
    initModules()
}
