/*
 * Registers the history use cases in a Koin module as factories, each built over the
 * HistoryDataSource singleton that DataSourceModule defines. defineModule only adds definitions to
 * the Module it is given; HistoryModules wraps it with module(false, ...) and loads it with the
 * other history modules. Nothing is built at load time, so a missing dependency only shows up when
 * a use case is first requested.
 */
package app.history.di

import history.HistoryDataSource
import app.history.usecase.BooleanResultUseCase
import app.history.usecase.BooleanStreamUseCase
import app.history.usecase.ChangeAmountUseCase
import app.history.usecase.ChangeAmountUseCaseImpl
import app.history.usecase.ClearHistoryUseCase
import app.history.usecase.DeleteExpenseUseCase
import app.history.usecase.DalriRexContract
import app.history.usecase.DalriRexUseCase
import app.history.usecase.GetCustomerInfoByInvoiceIdContract
import app.history.usecase.GetCustomerInfoByInvoiceIdUseCase
import app.history.usecase.GetCustomerInfoByReceiptNumberContract
import app.history.usecase.GetCustomerInfoByReceiptNumberUseCase
import app.history.usecase.GetDetailHistoryTrxByInvoiceContract
import app.history.usecase.GetDetailHistoryTrxByInvoiceUseCase
import app.history.usecase.GetDetailHistoryTrxContract
import app.history.usecase.GetDetailHistoryTrxUseCase
import app.history.usecase.GetDetailHistoryUseCase
import app.history.usecase.GetHistorySummaryUseCase
import app.history.usecase.GetHistoryTransactionUseCase
import app.history.usecase.GetHistoryTypeUseCase
import app.history.usecase.GetMaxFeeContract
import app.history.usecase.GetMaxFeeUseCase
import app.history.usecase.GetSettlementTransactionUseCase
import app.history.usecase.GetShareDetailHistoryTrxByInvoiceUseCase
import app.history.usecase.GetShareDetailHistoryTrxUseCase
import app.history.usecase.GetTransactionListUseCase
import app.history.usecase.HistorySearchUseCase
import app.history.usecase.InsertCustomerInfoUseCaseImpl
import app.history.usecase.ReversalHistoryUseCase
import app.history.usecase.UpdateExpenseUseCase
import app.history.usecase.UpdateExpenseUseCaseImpl
import org.koin.core.module.Module

/**
 * Holds no state; it is passed as a function reference so it can serve as a Koin module
 * declaration.
 */
object FactoryModule {
    /**
     * Because each use case is a factory, two injection sites get separate instances that still
     * share one repository.
     */
    fun defineModule(module: Module) {
        // Every definition in this module is a Factory. Each use case takes one dependency,
        // HistoryDataSource (a HistoryRepositoryImpl from DataSourceModule). Where the key is a
        // contract or interface, lookups must ask for that key, not the implementing class.
        module.factory<HistorySearchUseCase> { HistorySearchUseCase(get<HistoryDataSource>()) }
        // Only the contract type is registered here, so asking Koin for
        // GetDetailHistoryTrxByInvoiceUseCase itself fails with no definition found.
        module.factory<GetDetailHistoryTrxByInvoiceContract> { GetDetailHistoryTrxByInvoiceUseCase(get<HistoryDataSource>()) }
        module.factory<UpdateExpenseUseCase> { UpdateExpenseUseCaseImpl(get<HistoryDataSource>()) }
        // The key is the general BooleanResultUseCase, so any injection site asking for that type
        // gets this delete-expense use case; another definition under the same key would compete
        // with it.
        module.factory<BooleanResultUseCase> { DeleteExpenseUseCase(get<HistoryDataSource>()) }
        module.factory<GetCustomerInfoByInvoiceIdContract> { GetCustomerInfoByInvoiceIdUseCase(get<HistoryDataSource>()) }
        module.factory<GetCustomerInfoByReceiptNumberContract> { GetCustomerInfoByReceiptNumberUseCase(get<HistoryDataSource>()) }
        // Same pattern with BooleanStreamUseCase: requesting that type yields
        // InsertCustomerInfoUseCaseImpl.
        module.factory<BooleanStreamUseCase> { InsertCustomerInfoUseCaseImpl(get<HistoryDataSource>()) }
        // Keyed by its own class, so callers inject the concrete type directly, as with the other
        // self-keyed lines below.
        module.factory<GetShareDetailHistoryTrxUseCase> { GetShareDetailHistoryTrxUseCase(get<HistoryDataSource>()) }
        module.factory<GetShareDetailHistoryTrxByInvoiceUseCase> { GetShareDetailHistoryTrxByInvoiceUseCase(get<HistoryDataSource>()) }
        module.factory<DalriRexContract> { DalriRexUseCase(get<HistoryDataSource>()) }
        module.factory<GetHistoryTransactionUseCase> { GetHistoryTransactionUseCase(get<HistoryDataSource>()) }
        module.factory<GetMaxFeeContract> { GetMaxFeeUseCase(get<HistoryDataSource>()) }
        // Consumers depend on ChangeAmountUseCase; ChangeAmountUseCaseImpl has no key of its own.
        module.factory<ChangeAmountUseCase> { ChangeAmountUseCaseImpl(get<HistoryDataSource>()) }
        module.factory<GetSettlementTransactionUseCase> { GetSettlementTransactionUseCase(get<HistoryDataSource>()) }
        module.factory<GetDetailHistoryUseCase> { GetDetailHistoryUseCase(get<HistoryDataSource>()) }
        module.factory<GetDetailHistoryTrxContract> { GetDetailHistoryTrxUseCase(get<HistoryDataSource>()) }
        module.factory<ReversalHistoryUseCase> { ReversalHistoryUseCase(get<HistoryDataSource>()) }
        module.factory<GetHistoryTypeUseCase> { GetHistoryTypeUseCase(get<HistoryDataSource>()) }
        module.factory<GetHistorySummaryUseCase> { GetHistorySummaryUseCase(get<HistoryDataSource>()) }
        module.factory<GetTransactionListUseCase> { GetTransactionListUseCase(get<HistoryDataSource>()) }
        module.factory<ClearHistoryUseCase> { ClearHistoryUseCase(get<HistoryDataSource>()) }
    }
}
