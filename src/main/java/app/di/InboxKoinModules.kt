/*
 * Registers the inbox feature's Koin bindings and chains them together: a Retrofit instance from
 * the container creates InboxApi, which feeds InboxNetworkDataSource, then DataSourceHolder, then
 * InboxRepositoryImpl. All five use cases receive that one repository. loadModules adds these
 * modules to an already started Koin context.
 */
package app.di

import app.inbox.data.DataSourceHolder
import app.inbox.data.InboxNetworkDataSource
import module.domain.inbox.datasource.remote.InboxApi
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import app.inbox2.InboxRepository
import inbox.data.InboxRepositoryImpl
import retrofit2.Retrofit
import app.inbox3.DeleteInboxUseCase
import app.inbox3.DeleteInboxUseCaseImpl
import app.inbox3.FetchInboxDetailUseCase
import app.inbox3.FetchInboxDetailUseCaseImpl
import app.inbox3.FetchInboxListUseCase
import app.inbox3.FetchInboxListUseCaseImpl
import app.inbox3.FetchUnreadInboxUseCase
import app.inbox3.FetchUnreadInboxUseCaseImpl
import app.inbox3.UpdateUnreadInboxUseCase
import app.inbox3.UpdateUnreadInboxUseCaseImpl

private val apiModule = module {
    single<InboxApi> {
        get<Retrofit>().create(InboxApi::class.java)
    }
}

private val dataModule = module {
    single {
        InboxNetworkDataSource(
            get<InboxApi>(),
        )
    }

    single {
        // The data source is wrapped in a Kotlin lazy, so it is resolved on first access rather
        // than when the holder is built.
        DataSourceHolder(
            lazy { get<InboxNetworkDataSource>() },
        )
    }

    single<InboxRepository> {
        InboxRepositoryImpl(
            get<DataSourceHolder>(),
        )
    }
}

private val factoryModule = module {
    // Factories build a new use case object on each injection, each wrapping the same repository
    // singleton.
    factory<FetchInboxListUseCase> {
        FetchInboxListUseCaseImpl(
            get<InboxRepository>(),
        )
    }

    factory<FetchInboxDetailUseCase> {
        FetchInboxDetailUseCaseImpl(
            get<InboxRepository>(),
        )
    }

    factory<DeleteInboxUseCase> {
        DeleteInboxUseCaseImpl(
            get<InboxRepository>(),
        )
    }

    factory<FetchUnreadInboxUseCase> {
        FetchUnreadInboxUseCaseImpl(
            get<InboxRepository>(),
        )
    }

    factory<UpdateUnreadInboxUseCase> {
        UpdateUnreadInboxUseCaseImpl(
            get<InboxRepository>(),
        )
    }
}

private val modules = listOf(
    apiModule,
    dataModule,
    factoryModule
)

fun loadModules() {
    loadKoinModules(modules)
}
