package di

import app.features.ExpenseFeature
import expense.ExpenseAnalyticsTracker
import expensefeature.DefaultExpenseFeature
import module.feature.expense.ExpenseViewModel
import newexpense.NewExpenseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val viewModelModule = module {
    single<ExpenseFeature> { DefaultExpenseFeature() }
    viewModel { ExpenseViewModel() }
    // Both arguments are resolved by Koin, so their types must be registered in a loaded module.
    viewModel { NewExpenseViewModel(get(), get()) }
}
val dataModule =
    module {
        single { ExpenseAnalyticsTracker() }
    }

// Loads the modules only on first access.
private val loadModules by lazy {
    loadKoinModules(
        listOf(
            viewModelModule,
            dataModule,
        )
    )
}

/**
 * Repeated calls reuse the lazy value and do not register the modules again.
 */
fun init() = loadModules
