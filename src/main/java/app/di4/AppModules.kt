/*
 * Registers the FAQ view models and one shared FaqAnalytics in two Koin modules. Calling
 * initialize() loads both modules into Koin through a lazy value, so repeated calls load them only
 * once.
 */
package app.di4

import app.analytics.faq.FaqAnalytics
import pm.ListFaqByCategoryViewModel
import app.faq.detail.DetailFaqViewModel
import faq.formcomplaint.FormComplaintViewModel
import module.feature.faq.ListFaqViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

private val viewModelModule : Module = module { 
	// Each get() resolves a constructor argument from the definitions Koin has loaded.
	viewModel { ListFaqViewModel(get(), get()) } 
	viewModel { ListFaqByCategoryViewModel(get()) }
  viewModel { DetailFaqViewModel(get()) } 
	viewModel { FormComplaintViewModel(get(), get(), get()) } 
}

private val singletonModule : Module = module { 
	single { FaqAnalytics() }
}

fun getSingletonModule(): Module {
	return singletonModule
}

fun getViewModelModule(): Module {
	return viewModelModule
}

/**
 * The initializer runs only on the first read of value.
 */
private val lazyInit = lazy {
	loadKoinModules(
		listOf(
			getViewModelModule(),
			getSingletonModule()
		)
	)
}

private fun initializeLazy() {
	lazyInit.value
}

/*
* Initialize modules
* */
fun initialize() {
	initializeLazy()
}
