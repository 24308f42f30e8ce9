/*
 * Groups Koin definitions into a core module and a feature module and loads both into the current
 * global Koin instance at most once per instance. loadModules delegates to ensureLoaded, which
 * compares the stored Koin by identity, so a restarted Koin gets the modules again.
 */
package app.di8

import app.features.FeatureManager
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object AppModules {

    private val coreModule = module {
        single<analytics4.InquiryTracker> { analytics4.InquiryTracker() }
    }


    private val featureModule = module {
        // factory gives each request a new CashInViewModel, resolving its three dependencies from
        // Koin at that moment.
        factory {
            app.transfer.cashin.CashInViewModel(
                get<app.melsato.usecase.FetchDenomByCodeUseCase>(),
                get<app.transaction.usecase.PurchaseUseCase>(),
                get<FeatureManager>()
            )
        }

        single<app.features.FeatureTypeSix> { app.cashin.nav.CashInNavigator() }
    }

    /**
     * The Koin instance the modules were last loaded into, so repeated loadModules calls in one
     * start do nothing.
     */
    private var loadedInto: org.koin.core.Koin? = null

    private fun ensureLoaded() {
        val koin = org.koin.core.context.GlobalContext.get()
        if (loadedInto === koin) return
        loadKoinModules(listOf(featureModule, coreModule))
        // Recorded only after loading succeeds, so a failed load is retried on the next call.
        loadedInto = koin
    }

    fun getCoreModule() = coreModule

    fun getFeatureModule() = featureModule

    fun loadModules() {
        ensureLoaded()
    }
}
