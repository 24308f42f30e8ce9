/*
 * Exposes HistoryApiService as a singleton created from a Retrofit instance that Koin must already
 * hold.
 */
package app.history.di

import module.domain.history.datasource.remote.HistoryApiService
import org.koin.core.module.Module
import retrofit2.Retrofit

object RemoteDataModule {
    fun defineModule(module: Module) {
        module.single<HistoryApiService> { get<Retrofit>().create(HistoryApiService::class.java) }
    }
}
