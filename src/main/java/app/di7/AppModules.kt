package app.di7

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

import app.analytics5.AnalyticsEvents
import module.home.viewmodel.HomeViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import user.di.loadModules as loadUserModules

val singletonModule = module {
    // single: one AnalyticsEvents instance shared by every injection.
    single<AnalyticsEvents> {
        AnalyticsEvents()
    }
}

val factoryModule = module {
    // factory: a fresh HomeViewModel per request, dependencies resolved from Koin.
    factory<HomeViewModel> {
        HomeViewModel(
            featureManager = get(),
            session = get(),
            updateFirebaseTokenUseCase = get()
        )
    }
}

// Modules are loaded into Koin once per started Koin, on the first call to init()
private var loadedInto: Koin? = null

fun init() {
    if (loadedInto !== GlobalContext.get()) {
        loadKoinModules(listOf(factoryModule, singletonModule))
        loadedInto = GlobalContext.get()
    }
    // The account tab (AccountFragment) is built by HomeActivity itself; its view model is in the user feature's module.
    loadUserModules()
}
