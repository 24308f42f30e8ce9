package setup

import auth.analytics.AuthAnalytics
import auth.navigation.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The auth feature's own definitions: its screens' view models and its analytics.
 */
private val authFeatureModule = module {
    single { AuthAnalytics() }
    viewModel {
        SplashViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}

/**
 * Called from AuthActivity's constructor, so the definitions are in the running Koin context
 * before its first fragment resolves them. Loading again (a new AuthActivity, or a new Koin
 * context after a restart) replaces them with the same definitions.
 */
fun initializeFeature() {
    loadKoinModules(authFeatureModule)
}
