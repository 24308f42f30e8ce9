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

object FactoryModule {
    fun defineModule(module: p00.a_2) {
        // Every definition in this module is of the Factory kind and is wrapped with n00.a_2,
        // without the module.e() branch. The data layer in the other modules uses Singleton,
        // n00.e_2 and that branch. Each use case takes one dependency, HistoryDataSource, looked
        // up by class with no qualifier when the lambda runs. Each `as HistoryDataSource` cast
        // throws ClassCastException if the instance under that key is not a HistoryDataSource.
        // DataSourceModule puts a HistoryRepositoryImpl there.
        val historySearchDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistorySearchUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                HistorySearchUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val historySearchFactory = n00.a_2(historySearchDefinition)
        module.f(historySearchFactory)
        Pair(module, historySearchFactory)
        // The key is the contract, not GetDetailHistoryTrxByInvoiceUseCase, so lookups must ask
        // for GetDetailHistoryTrxByInvoiceContract. The use case class has no definition of its
        // own here.
        val detailTrxByInvoiceDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetDetailHistoryTrxByInvoiceContract::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetDetailHistoryTrxByInvoiceUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val detailTrxByInvoiceFactory = n00.a_2(detailTrxByInvoiceDefinition)
        module.f(detailTrxByInvoiceFactory)
        Pair(module, detailTrxByInvoiceFactory)
        // The key is UpdateExpenseUseCase and the instance is UpdateExpenseUseCaseImpl. No
        // definition in this module is keyed by the Impl class.
        val updateExpenseDefinition = m00.a_2(
            s00.c_2.e.a(),
            UpdateExpenseUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                UpdateExpenseUseCaseImpl(
                    scope.g(HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val updateExpenseFactory = n00.a_2(updateExpenseDefinition)
        module.f(updateExpenseFactory)
        Pair(module, updateExpenseFactory)
        // The key is BooleanResultUseCase with a null qualifier, yet resolving it yields a
        // DeleteExpenseUseCase. It is the only BooleanResultUseCase definition in these modules.
        // Another one with the same key and null qualifier would leave two definitions for one
        // lookup.
        val deleteExpenseDefinition = m00.a_2(
            s00.c_2.e.a(),
            BooleanResultUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                DeleteExpenseUseCase(
                    scope.g(HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val deleteExpenseFactory = n00.a_2(deleteExpenseDefinition)
        module.f(deleteExpenseFactory)
        Pair(module, deleteExpenseFactory)
        // This is keyed by GetCustomerInfoByInvoiceIdContract. The receipt-number variant below
        // has its own contract key, so the two never share a lookup.
        val customerInfoByInvoiceDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetCustomerInfoByInvoiceIdContract::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetCustomerInfoByInvoiceIdUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val customerInfoByInvoiceFactory = n00.a_2(customerInfoByInvoiceDefinition)
        module.f(customerInfoByInvoiceFactory)
        Pair(module, customerInfoByInvoiceFactory)
        val customerInfoByReceiptDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetCustomerInfoByReceiptNumberContract::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetCustomerInfoByReceiptNumberUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val customerInfoByReceiptFactory = n00.a_2(customerInfoByReceiptDefinition)
        module.f(customerInfoByReceiptFactory)
        Pair(module, customerInfoByReceiptFactory)
        // Resolving BooleanStreamUseCase yields InsertCustomerInfoUseCaseImpl. As with
        // BooleanResultUseCase, this is the only definition under that key and null qualifier.
        val insertCustomerInfoDefinition = m00.a_2(
            s00.c_2.e.a(),
            BooleanStreamUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                InsertCustomerInfoUseCaseImpl(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val insertCustomerInfoFactory = n00.a_2(insertCustomerInfoDefinition)
        module.f(insertCustomerInfoFactory)
        Pair(module, insertCustomerInfoFactory)
        // This is keyed by the concrete class with no contract, and so is the by-invoice variant
        // below. Lookups must use these class names.
        val shareDetailTrxDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetShareDetailHistoryTrxUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetShareDetailHistoryTrxUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val shareDetailTrxFactory = n00.a_2(shareDetailTrxDefinition)
        module.f(shareDetailTrxFactory)
        Pair(module, shareDetailTrxFactory)
        val shareDetailTrxByInvoiceDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetShareDetailHistoryTrxByInvoiceUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetShareDetailHistoryTrxByInvoiceUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val shareDetailTrxByInvoiceFactory = n00.a_2(shareDetailTrxByInvoiceDefinition)
        module.f(shareDetailTrxByInvoiceFactory)
        Pair(module, shareDetailTrxByInvoiceFactory)
        // The key is DalriRexContract and the instance is DalriRexUseCase.
        val dalriRexDefinition = m00.a_2(
            s00.c_2.e.a(),
            DalriRexContract::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                DalriRexUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val dalriRexFactory = n00.a_2(dalriRexDefinition)
        module.f(dalriRexFactory)
        Pair(module, dalriRexFactory)
        val historyTransactionDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetHistoryTransactionUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetHistoryTransactionUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val historyTransactionFactory = n00.a_2(historyTransactionDefinition)
        module.f(historyTransactionFactory)
        Pair(module, historyTransactionFactory)
        // The key is GetMaxFeeContract and the instance is GetMaxFeeUseCase.
        val maxFeeDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetMaxFeeContract::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetMaxFeeUseCase(
                    scope.g(HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val maxFeeFactory = n00.a_2(maxFeeDefinition)
        module.f(maxFeeFactory)
        Pair(module, maxFeeFactory)
        // ChangeAmountUseCase is a different key from ChangeAmountMapper in DataSourceModule. This
        // one is keyed by the interface and built as ChangeAmountUseCaseImpl.
        val changeAmountDefinition = m00.a_2(
            s00.c_2.e.a(),
            ChangeAmountUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                ChangeAmountUseCaseImpl(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val changeAmountFactory = n00.a_2(changeAmountDefinition)
        module.f(changeAmountFactory)
        Pair(module, changeAmountFactory)
        val settlementTransactionDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetSettlementTransactionUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetSettlementTransactionUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val settlementTransactionFactory = n00.a_2(settlementTransactionDefinition)
        module.f(settlementTransactionFactory)
        Pair(module, settlementTransactionFactory)
        // GetDetailHistoryUseCase is keyed by its own class. GetDetailHistoryTrxUseCase below is
        // keyed by GetDetailHistoryTrxContract instead, so each must be looked up by its own key.
        val detailHistoryDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetDetailHistoryUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetDetailHistoryUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val detailHistoryFactory = n00.a_2(detailHistoryDefinition)
        module.f(detailHistoryFactory)
        Pair(module, detailHistoryFactory)
        val detailHistoryTrxDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetDetailHistoryTrxContract::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetDetailHistoryTrxUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val detailHistoryTrxFactory = n00.a_2(detailHistoryTrxDefinition)
        module.f(detailHistoryTrxFactory)
        Pair(module, detailHistoryTrxFactory)
        val reversalHistoryDefinition = m00.a_2(
            s00.c_2.e.a(),
            ReversalHistoryUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                ReversalHistoryUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory, emptyList()
        )
        val reversalHistoryFactory = n00.a_2(reversalHistoryDefinition)
        module.f(reversalHistoryFactory)
        Pair(module, reversalHistoryFactory)
        val historyTypeDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetHistoryTypeUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetHistoryTypeUseCase(
                    scope.g(
                        HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val historyTypeFactory = n00.a_2(historyTypeDefinition)
        module.f(historyTypeFactory)
        Pair(module, historyTypeFactory)
        val historySummaryDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetHistorySummaryUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetHistorySummaryUseCase(scope.g(HistoryDataSource::class, null, null) as HistoryDataSource)
            },
            m00.d_2.Factory,
            emptyList()
        )
        val historySummaryFactory = n00.a_2(historySummaryDefinition)
        module.f(historySummaryFactory)
        Pair(module, historySummaryFactory)
        val transactionListDefinition = m00.a_2(
            s00.c_2.e.a(),
            GetTransactionListUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                GetTransactionListUseCase(scope.g(HistoryDataSource::class, null, null) as HistoryDataSource)
            },
            m00.d_2.Factory,
            emptyList()
        )
        val transactionListFactory = n00.a_2(transactionListDefinition)
        module.f(transactionListFactory)
        Pair(module, transactionListFactory)
        // ClearHistoryUseCase goes through the same HistoryDataSource definition as every other
        // use case here.
        val clearHistoryDefinition = m00.a_2(
            s00.c_2.e.a(),
            ClearHistoryUseCase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                ClearHistoryUseCase(
                    scope.g(HistoryDataSource::class, null, null) as HistoryDataSource
                )
            },
            m00.d_2.Factory,
            emptyList()
        )
        val clearHistoryFactory = n00.a_2(clearHistoryDefinition)
        module.f(clearHistoryFactory)
        Pair(module, clearHistoryFactory)
    }
}
