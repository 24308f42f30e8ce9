package app.di8

import app.features.FeatureManager
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object AppModules {

    private val coreModule = module {
        single<analytics4.InquiryTracker> { analytics4.InquiryTracker() }
    }


    private val featureModule = module {
        // factory builds a new CashInViewModel on each resolution, while single definitions are
        // shared.
        factory {
            app.transfer.cashin.CashInViewModel(
                get<app.melsato.usecase.FetchDenomByCodeUseCase>(),
                get<app.transaction.usecase.PurchaseUseCase>(),
                get<FeatureManager>()
            )
        }

        single<app.features.CashInNavigation> { app.cashin.nav.CashInNavigator() }
    }

    /**
     * The lazy block makes loadKoinModules run at most once, so repeated loadModules calls do
     * nothing.
     */
    private val deferredLoader = kotlin.lazy {
        loadKoinModules(listOf(featureModule, coreModule))
    }

    private fun ensureLoaded() {
        deferredLoader.value
    }

    fun getCoreModule() = coreModule

    fun getFeatureModule() = featureModule

    fun loadModules() {
        ensureLoaded()
    }
}
