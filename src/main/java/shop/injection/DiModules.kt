/*
 * Registers this feature's Koin definitions, which are a navigator, four view model factories and
 * a shared FilterSheet. initialize() loads both modules into the running Koin context. Loading
 * goes through a lazy value, so repeated initialize calls register the modules only once. Each
 * QrCodeViewModel pulls its dependencies from whatever else has been loaded into Koin.
 */
package shop.injection

import app.features.FeatureManager
import app.features.FeatureTypeTwo
import app.flagging2.UpdateFlagUseCase
import app.payment.usecase.GenerateQrCodeUseCase
import app.payment.usecase.GetExportQrUseCase
import app.payment.usecase.GetInfoUseCase
import app.payment.usecase.ReceivePaymentUseCase
import app.payment.usecase.SourceOfFundsUseCase
import app.payment.waiting.WaitingPaymentViewModel
import cache.CacheQRDataStore
import filter.FilterSheet
import app.app.merchant.usecase.GetMerchantInfoUseCase
import flag.usecase.GetFlagUseCase
import flag.usecase.SaveFlagUseCase
import io.PaymentNavigator
import org.koin.core.context.loadKoinModules
import org.koin.androidx.viewmodel.dsl.viewModel
import merchant.cache.CacheMerchantInfoDataStore
import org.koin.core.module.Module
import po.OtherPaymentViewModel
import payment.qrcode.QrCodeViewModel
import qr.export.ExportQrViewModel
import org.koin.dsl.module

internal object DiModules {

    /**
     * Being lazy, this lambda runs only after the object's later properties (viewModelModule,
     * singleModule) have been assigned. An eager call here would read them before assignment.
     */
    private val initLazy = lazy {
        loadKoinModules(listOf(getViewModelModule(), getSingleModule()))
    }

    fun getSingleModule(): Module = singleModule
    fun getViewModelModule(): Module = viewModelModule

    /**
     * Reading value runs the lambda on the first call only, and later calls return the cached
     * Unit. With the default synchronized lazy, concurrent first calls still load the modules
     * once.
     */
    private fun loadModules(): Unit = initLazy.value

    fun initialize() {
        loadModules()
    }

    private val viewModelModule: Module = module {
        // Indexed only under FeatureTypeTwo, not under its concrete class.
        single<FeatureTypeTwo> { PaymentNavigator() }

        // All ten dependencies are fetched on every creation, so each type must be resolvable
        // whenever a QrCodeViewModel is requested.
        viewModel {
            QrCodeViewModel(
                get<GenerateQrCodeUseCase>(),
                get<GetMerchantInfoUseCase>(),
                get<GetFlagUseCase>(),
                get<SaveFlagUseCase>(),
                get<UpdateFlagUseCase>(),
                get<GetInfoUseCase>(),
                get<GetExportQrUseCase>(),
                get<CacheQRDataStore>(),
                get<CacheMerchantInfoDataStore>(),
                get<FeatureManager>()
            )
        }
        viewModel { ExportQrViewModel() }
        viewModel { OtherPaymentViewModel(get<SourceOfFundsUseCase>()) }
        viewModel { WaitingPaymentViewModel(get<ReceivePaymentUseCase>()) }
    }

    private val singleModule: Module = module {
        // Every caller shares one FilterSheet.
        single { FilterSheet() }
    }
}
