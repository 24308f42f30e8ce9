/*
 * Declares Koin definitions: one shared PasswordAnalytics and factories for two view models.
 * Calling init registers them with the running Koin context, which must already be started.
 */
package app.di3

import app.verification.pin.PinViewModel
import module.auth.PasswordAnalytics
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import verification.password.viewmodel.CheckPasswordViewModel

val singletonModule = module {
    single { PasswordAnalytics() }
}

val viewModelModule = module {
    // Each view model takes two dependencies resolved by get(), so both types must be defined in
    // some loaded module.
    viewModel { PinViewModel(get(), get()) }
    viewModel { CheckPasswordViewModel(get(), get()) }
}

// Loads the modules into Koin only once, on first access.
private val loadedModules by lazy {
    loadKoinModules(listOf(viewModelModule, singletonModule))
}

private fun loadModules() = loadedModules

fun init() {
    loadModules()
}
