/*
 * Registers Koin definitions for the expense feature: a view-model module and a data module that
 * chains Retrofit into the API service, the repository and the use cases. Calling init() loads
 * both modules into the running Koin context once, so Koin must already be started.
 */
package di

import app.features.ExpenseFeature
import expense.ExpenseAnalyticsTracker
import app.expense3.ExpenseIntentFactory
import app.repository.ExpenseNetworkDataSource
import expense.usecase.CreateExpenseUseCase
import expense.usecase.CreateExpenseUseCaseImpl
import expense.usecase.ListCategoriesUseCase
import expense.usecase.ListCategoriesUseCaseImpl
import expense.usecase.ListExpensesUseCase
import expense.usecase.ListExpensesUseCaseImpl
import expense2.ExpenseRepository
import module.domain.expense.datasource.remote.ExpenseApiService
import module.feature.expense.ExpenseViewModel
import newexpense.NewExpenseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit

val viewModelModule = module {
    single<ExpenseFeature> { ExpenseIntentFactory() }
    viewModel { ExpenseViewModel() }
    // Both constructor arguments are resolved from the graph by their parameter types.
    viewModel { NewExpenseViewModel(get(), get()) }
}
val dataModule =
    module {
        single { ExpenseAnalyticsTracker() }
        // Needs a Retrofit instance registered in some loaded module, otherwise resolution fails
        // when the service is first requested.
        single<ExpenseApiService> { get<Retrofit>().create(ExpenseApiService::class.java) }
        single<ExpenseRepository> { ExpenseNetworkDataSource(get()) }
        // Factories build a new use case on every injection, while the singles above are shared.
        factory<ListCategoriesUseCase> { ListCategoriesUseCaseImpl(get()) }
        factory<CreateExpenseUseCase> { CreateExpenseUseCaseImpl(get()) }
        factory<ListExpensesUseCase> { ListExpensesUseCaseImpl(get()) }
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
 * Only the first call loads the modules; later calls return the cached result.
 */
fun init() = loadModules
