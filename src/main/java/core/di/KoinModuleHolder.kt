package core.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import web.WebViewModel

/**
 * The default lazy is synchronized, so even first calls made at the same time load the module
 * once.
 */
private val initLazy = lazy {
    loadKoinModules(koinModule)
}

val koinModule: Module = module {
    viewModel { WebViewModel() }
}

// Reading the lazy value loads the module into Koin only once.
private fun ensureStarted() = initLazy.value

/**
 * Koin must already be started before this runs.
 */
fun initialize() {
    ensureStarted()
}
