package app.menu

import app.analytics3.HistoryAnalytics
import app.dalrirex.DalriRexViewModel
import app.history.transaction.TransactionViewModel
import app.receipt.ReceiptFeatureNavigator
import app.sharereceipt.ShareReceiptViewModel
import customerinfo.CustomerInfoViewModel
import feature.history.detailtransaction.TransactionDetailViewModel
import hn.SettlementViewModel
import module.feature.history.DetailSettlementViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import viewmodel.SummaryViewModel
import xm.ChangeAmountReceiptViewModel

/**
 * The history screens' view models. Their use cases and data layer come from app.history.di,
 * which the app loads at start.
 */
private val historyViewModelModule = module {
    single { HistoryAnalytics() }
    viewModel { ReceiptFeatureNavigator(get()) }
    viewModel { TransactionViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TransactionDetailViewModel(get(), get(), get(), get(), get()) }
    viewModel { SettlementViewModel(get(), get(), get(), get(), get()) }
    viewModel { DetailSettlementViewModel(get()) }
    viewModel { ShareReceiptViewModel(get(), get(), get()) }
    viewModel { ChangeAmountReceiptViewModel(get(), get()) }
    viewModel { CustomerInfoViewModel(get(), get(), get()) }
    viewModel { SummaryViewModel(get()) }
    viewModel { DalriRexViewModel(get()) }
}

/**
 * Loads the history view models; the list screen and HistoryActivity both call it (loading again
 * replaces the same definitions).
 */
fun loadHistoryModules() {
    loadKoinModules(historyViewModelModule)
}
