/*
 * Provides the history database and its DAO as singletons, deriving the DAO from the one database
 * instance.
 */
package app.history.di

import app.local.HistoryDao
import app.local.createHistoryDatabase
import app.local.getHistoryDao
import module.domain.history.datasource.local.HistoryDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

object LocalDataModule {
    fun defineModule(module: Module) {
        // androidContext() throws unless Koin was started with an Android context.
        module.single<HistoryDatabase> { createHistoryDatabase(androidContext()) }
        module.single<HistoryDao> { getHistoryDao(get<HistoryDatabase>()) }
    }
}
