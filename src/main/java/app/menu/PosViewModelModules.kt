package app.menu

import app.analytics.PosAnalytics
import app.pos.DeleteProductViewModel
import cart.CartManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import pos.PosViewModel
import product.ChooseProductViewModel
import shop.ui.product.DetailProductViewModel

/**
 * The POS screens' view models. Their use cases and data layer come from app.di10, which the app
 * loads at start.
 */
private val posViewModelModule = module {
    single { PosAnalytics() }
    single { CartManager() }
    viewModel { PosViewModel() }
    viewModel { DetailProductViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ChooseProductViewModel(get(), get(), get(), get(), get()) }
    viewModel { DeleteProductViewModel(get(), get(), get()) }
}

/**
 * Loads the POS view models; PosActivity calls it when it is created (loading again replaces the
 * same definitions).
 */
fun loadPosModules() {
    loadKoinModules(posViewModelModule)
}
