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
import flag.local.GetLocalFlagUseCase
import flag.usecase.GetFlagUseCase
import flag.usecase.SaveFlagUseCase
import io.PaymentNavigator
import l00.loadKoinModules
import inject.BeanDefinition
import inject.Kind
import merchant.cache.CacheMerchantInfoDataStore
import n00.FactoryInstanceFactory
import n00.SingleInstanceFactory
import p00.Module
import po.OtherPaymentViewModel
import payment.qrcode.QrCodeViewModel
import q00.ParametersHolder
import qr.export.ExportQrViewModel
import r00.Qualifier
import s00.ScopeRegistry
import t00.Scope
import v00.module

internal object DiModules {

    /**
     * Wrapping the loader in lazy means modules are loaded at most once, and later initialize()
     * calls only read the cached result. Default lazy is synchronized, so concurrent first calls
     * still load once.
     */
    private val initLazy = lazy(StartKoinAction.instance)

    fun getSingleModule(): Module = singleModule
    fun getViewModelModule(): Module = viewModelModule

    private fun loadModules(): Unit = initLazy.value

    /**
     * Both modules are built as soon as DiModules is first accessed; this call only passes them to
     * loadKoinModules.
     */
    fun initialize() {
        loadModules()
    }

    private val viewModelModule: Module = module(
        moduleDeclaration = ShopModuleDefinition.instance
    )

    private val singleModule: Module = module(
        moduleDeclaration = CoreModuleDefinition.instance
    )

    /**
     * Private Classes
     */
    private class StartKoinAction : () -> Unit {

        override fun invoke() = startKoin()

        private fun startKoin() {
            // Both modules go to loadKoinModules in a single call, with the view-model module
            // first.
            val singleton = listOf(
                getViewModelModule(),
                getSingleModule()
            )
            loadKoinModules(singleton)
        }

        companion object {
            val instance by lazy { StartKoinAction() }
        }
    }

    private class CoreModuleDefinition : (Module) -> Unit {

        override fun invoke(
            koinModule: Module,
        ) = configure(
            koinModule = koinModule
        )

        private fun configure(
            koinModule: Module,
        ) {

            // Kind.Singleton with a factory that ignores its parameters, so every caller in the
            // root scope shares one FilterSheet.
            koinModule.singleDefinition<FilterSheet>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                definition = FilterSheetFactory.instance
            )
        }

        private class FilterSheetFactory : (Scope, ParametersHolder) -> FilterSheet {
            override fun invoke(
                koinScope: Scope,
                parameters: ParametersHolder
            ): FilterSheet = FilterSheet()

            companion object {
                val instance by lazy { FilterSheetFactory() }
            }
        }

        companion object {
            val instance by lazy { CoreModuleDefinition() }
        }
    }

    private class ShopModuleDefinition : (Module) -> Unit {

        override fun invoke(koinModule: Module) = configure(koinModule)

        private fun configure(
            koinModule: Module,
        ) {

            // The primary type is FeatureTypeTwo and the secondary types are empty, so the
            // PaymentNavigator instance is indexed only under FeatureTypeTwo and not under its
            // concrete class.
            koinModule.singleDefinition<FeatureTypeTwo>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                definition = ShopSingleFactory.instance
            )

            // Factory kind, so each request builds a new view model. The parameters passed at
            // resolution are ignored by every factory here.
            koinModule.factoryDefinition<QrCodeViewModel>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                definition = ShopViewModelFactory.instance
            )

            koinModule.factoryDefinition<ExportQrViewModel>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                definition = ShopCartViewModelFactory.instance
            )

            koinModule.factoryDefinition<OtherPaymentViewModel>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                definition = ShopPresenterFactory.instance
            )

            koinModule.factoryDefinition<WaitingPaymentViewModel>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                definition = ShopSearchFactory.instance
            )

        }


        private class ShopSingleFactory : (Scope, ParametersHolder) -> FeatureTypeTwo {
            override fun invoke(
                koinScope: Scope,
                parameters: ParametersHolder
            ): FeatureTypeTwo = PaymentNavigator()

            companion object {
                val instance by lazy { ShopSingleFactory() }
            }
        }

        /**
         * All ten dependencies are fetched from the requesting scope on every call, so each type
         * must be resolvable there whenever a QrCodeViewModel is requested.
         */
        private class ShopViewModelFactory : (Scope, ParametersHolder) -> QrCodeViewModel {
            override fun invoke(
                koinScope: Scope,
                parameters: ParametersHolder
            ): QrCodeViewModel = QrCodeViewModel(
                generateQrUseCase = koinScope.get<GenerateQrCodeUseCase>(),
                getLocalFlagUseCase = koinScope.get<GetLocalFlagUseCase>(),
                getFlagV2UseCase = koinScope.get<GetFlagUseCase>(),
                saveFlagUseCase = koinScope.get<SaveFlagUseCase>(),
                updateFlagV2UseCase = koinScope.get<UpdateFlagUseCase>(),
                getInfoMerchantUseCase = koinScope.get<GetInfoUseCase>(),
                featureToggle = koinScope.get<FeatureManager>(),
                cacheQRDataStore = koinScope.get<CacheQRDataStore>(),
                cacheMerchantInfoDataStore = koinScope.get<CacheMerchantInfoDataStore>(),
                getExportQrUseCase = koinScope.get<GetExportQrUseCase>()
            )

            companion object {
                val instance by lazy { ShopViewModelFactory() }
            }
        }

        private class ShopCartViewModelFactory : (Scope, ParametersHolder) -> ExportQrViewModel {
            override fun invoke(
                koinScope: Scope,
                parameters: ParametersHolder
            ): ExportQrViewModel = ExportQrViewModel()

            companion object {
                val instance by lazy { ShopCartViewModelFactory() }
            }
        }

        private class ShopPresenterFactory : (Scope, ParametersHolder) -> OtherPaymentViewModel {
            override fun invoke(
                koinScope: Scope,
                parameters: ParametersHolder
            ): OtherPaymentViewModel = OtherPaymentViewModel(
                koinScope.get<SourceOfFundsUseCase>()
            )

            companion object {
                val instance by lazy { ShopPresenterFactory() }
            }
        }

        private class ShopSearchFactory : (Scope, ParametersHolder) -> WaitingPaymentViewModel {
            override fun invoke(
                koinScope: Scope,
                parameters: ParametersHolder
            ): WaitingPaymentViewModel = WaitingPaymentViewModel(
                koinScope.get<ReceivePaymentUseCase>()
            )

            companion object {
                val instance by lazy { ShopSearchFactory() }
            }
        }

        companion object {
            val instance by lazy { ShopModuleDefinition() }
        }
    }
}

// Registers a singleton definition; it is prepared for eager creation when the module is created at start
private inline fun <reified T : Any> Module.singleDefinition(
    scopeQualifier: Qualifier,
    noinline definition: (Scope, ParametersHolder) -> T
) {
    val beanDefinition = BeanDefinition(scopeQualifier, T::class, null, definition, Kind.Singleton, emptyList())
    val instanceFactory = SingleInstanceFactory(beanDefinition)
    indexPrimaryType(instanceFactory)
    // The singleton is queued for eager creation only when the module has the created-at-start
    // flag. Otherwise it is built on first request.
    if (_createdAtStart) {
        prepareForCreationAtStart(instanceFactory)
    }
    Pair(this, instanceFactory)
}

// Registers a factory definition that creates a new instance on every request
private inline fun <reified T : Any> Module.factoryDefinition(
    scopeQualifier: Qualifier,
    noinline definition: (Scope, ParametersHolder) -> T
) {
    // Factory definitions never take the created-at-start path, because each request makes a new
    // instance.
    val beanDefinition = BeanDefinition(scopeQualifier, T::class, null, definition, Kind.Factory, emptyList())
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    indexPrimaryType(instanceFactory)
    Pair(this, instanceFactory)
}
